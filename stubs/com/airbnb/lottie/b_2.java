// Hand-on class for the shortened Lottie name com.airbnb.lottie.b_2 (the shrunk build's name for
// LottieDrawable), used as a parameter type by app.indicator.AnimationConfig / model.AnimatorFactory.
package com.airbnb.lottie;

public class b_2 extends LottieDrawable {
}
