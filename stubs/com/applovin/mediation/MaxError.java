// Stand-in for AppLovin MAX (com.applovin.mediation.MaxError). The stand-in ads never fail, so nothing makes one.
package com.applovin.mediation;

public interface MaxError {
    int getCode();

    String getMessage();
}
