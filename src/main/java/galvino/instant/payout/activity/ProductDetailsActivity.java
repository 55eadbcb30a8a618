/*
 * Shows one product passed in through the launching Intent: its image or Lottie animation, icon,
 * title, description, prices, discount label, rating, HTML offer text and a tinted buy button. All
 * the work happens in onCreate, which reads the "dataObj" parcelable and "from" string extras and
 * binds the views. Each view is filled only when the matching product field is non-empty;
 * otherwise it keeps the layout's own content. The back and buy buttons share
 * ProductDetailsClickListener and are told apart by 0 and 1.
 */
package galvino.instant.payout.activity;

import android.animation.ValueAnimator;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import app.handlers.ProductDetailsClickListener;
import app.handlers.ProductImageListener;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;

import galvino.instant.payout.R;
import galvino.instant.payout.util.AppUtils;
import galvino.instant.payout.util.model.CategoryModel;

public class ProductDetailsActivity extends AppCompatActivity {
    public static final int DEFAULT_VALUE = 0;

    // === DATA & STATE ===
    public CategoryModel product;
    /**
     * Value of the "from" extra; in the shown code it only chooses the page title.
     */
    public String sourceName;

    // === UI Views ===
    public TextView productTitle, productDescription, ratingText, discountPriceText,
            originalPriceText, discountLabel, buttonText, headerTitle, titleText;
    public WebView offerWebView;
    public ImageView productImage, iconImage, backButton;
    public LottieAnimationView imageAnimation, iconAnimation;
    public LinearLayout buyButton;

    // Timing
    public long clickTime = 0;


    // ===================================
    // CORE LIFECYCLE
    // ===================================
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_details);

        // Get Extras
        Intent intent = getIntent();
        // The product extra is required: every content step below dereferences product, so a
        // missing "dataObj" ends onCreate with a NullPointerException.
        product = intent.getParcelableExtra("dataObj");
        sourceName = intent.getStringExtra("from");

        // Initialize Views
        backButton = findViewById(R.id.backButton);
        titleText = findViewById(R.id.headerTitle);
        CardView imgLayout = findViewById(R.id.animationLayout);
        imageAnimation = findViewById(R.id.imageAnimation);
        iconAnimation = findViewById(R.id.iconAnimation);
        discountLabel = findViewById(R.id.discountLabel);
        productImage = findViewById(R.id.productImage);
        LinearLayout headerLayout = findViewById(R.id.header);
        iconImage = findViewById(R.id.iconImage);
        productTitle = findViewById(R.id.productTitle);
        offerWebView = findViewById(R.id.offerWebView);
        LinearLayout ratingLayout = findViewById(R.id.ratingLayout);
        productDescription = findViewById(R.id.productDescription);
        ratingText = findViewById(R.id.ratingText);
        discountPriceText = findViewById(R.id.discountPriceText);
        originalPriceText = findViewById(R.id.originalPriceText);
        buttonText = findViewById(R.id.buttonText);
        headerTitle = findViewById(R.id.pageTitle);
        buyButton = findViewById(R.id.buyButton);

        // Header Logic
        if (sourceName != null) {
            if (sourceName.matches("Product")) {
                headerTitle.setText("Product Description");
            } else {
                headerTitle.setText("Product");
            }
        }

        // --- Content Loading ---
        if (!AppUtils.isNullOrEmpty(product.getImage())) {
            // A URL that contains ".json" anywhere is treated as a Lottie animation and loops
            // forever; for example, a URL ending in anim.json animates, while one ending in .png
            // goes through Glide into the ImageView.
            if (product.getImage().contains(".json")) {
                productImage.setVisibility(View.GONE);
                imageAnimation.setVisibility(View.VISIBLE);
                imageAnimation.setAnimationFromUrl(product.getImage());
                imageAnimation.setRepeatCount(ValueAnimator.INFINITE);
            } else {
                imageAnimation.setVisibility(View.GONE);
                productImage.setVisibility(View.VISIBLE);
                // Glide is given the application context, so the load follows the application's
                // lifecycle rather than this activity's; ProductImageListener gets 0 for the
                // product image and 1 for the icon.
                Glide.with(getApplicationContext()).load(product.getImage())
                        .listener(new ProductImageListener(this, 0))
                        .into(productImage);
            }
        }

        if (!AppUtils.isNullOrEmpty(product.getIcon())) {
            // The icon uses the same ".json" test, choosing between the animation view and a Glide
            // load.
            if (product.getIcon().contains(".json")) {
                iconImage.setVisibility(View.GONE);
                iconAnimation.setVisibility(View.VISIBLE);
                iconAnimation.setAnimationFromUrl(product.getIcon());
                iconAnimation.setRepeatCount(ValueAnimator.INFINITE);
            } else {
                iconAnimation.setVisibility(View.GONE);
                iconImage.setVisibility(View.VISIBLE);
                Glide.with(getApplicationContext()).load(product.getIcon())
                        .listener(new ProductImageListener(this, 1))
                        .into(iconImage);
            }
        }

        if (!AppUtils.isNullOrEmpty(product.getTitle())) {
            productTitle.setText(product.getTitle());
            // The title fills both the product title and the header title view.
            titleText.setText(product.getTitle());
        }
        if (!AppUtils.isNullOrEmpty(product.getDescription())) {
            productDescription.setText(product.getDescription());
        }
        if (!AppUtils.isNullOrEmpty(product.getDiscountPrice())) {
            // Prices are shown as "Rs." followed by the raw string, so "499" becomes "Rs.499".
            discountPriceText.setText("Rs." + product.getDiscountPrice());
        }
        if (!AppUtils.isNullOrEmpty(product.getOrignalPrice())) {
            originalPriceText.setText("Rs." + product.getOrignalPrice());
            // OR-ing the strike-through flag into the current paint flags keeps the other flags
            // already set on the text.
            originalPriceText.setPaintFlags(originalPriceText.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        }
        if (!AppUtils.isNullOrEmpty(product.getDicountLable())) {
            discountLabel.setText(product.getDicountLable());
        }
        if (!AppUtils.isNullOrEmpty(product.getRating())) {
            ratingText.setText(product.getRating());
        }
        if (!AppUtils.isNullOrEmpty(product.getOfferDescription())) {
            // The offer HTML loads with a null base URL and default WebView settings, so
            // JavaScript stays off here.
            offerWebView.loadDataWithBaseURL(null, product.getOfferDescription(), "text/html", "UTF-8", null);
        }

        // Button Logic
        if (product.getBtnColor() != null && product.getBtnColor().length() > 0) {
            Drawable unwrappedDrawable = ContextCompat.getDrawable(this, R.drawable.ranking_bg_new);
            // SRC_IN keeps the drawable's shape and alpha but replaces its colour, so the button
            // background takes the product's colour.
            unwrappedDrawable.setColorFilter(new PorterDuffColorFilter(Color.parseColor(product.getBtnColor()), PorterDuff.Mode.SRC_IN));
            buyButton.setBackground(unwrappedDrawable);
        }
        // Only null is skipped here; an empty button name blanks the button text.
        if (product.getBtnName() != null) {
            buttonText.setText(product.getBtnName());
        }


        // Listeners
        backButton.setOnClickListener(new ProductDetailsClickListener(this, 0));
        buyButton.setOnClickListener(new ProductDetailsClickListener(this, 1));
    }
}
