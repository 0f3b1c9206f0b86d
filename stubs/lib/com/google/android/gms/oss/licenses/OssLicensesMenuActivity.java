// Stand-in for play-services-oss-licenses' OssLicensesMenuActivity: no registry serves it; written from this project's callers.
package com.google.android.gms.oss.licenses;

import android.os.Bundle;
import android.util.TypedValue;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Shows the title set by {@link #setActivityTitle} over a plain list of the open-source libraries
 * the app uses.
 */
public class OssLicensesMenuActivity extends AppCompatActivity {
    private static String activityTitle = "Open source licenses";

    /**
     * A fixed list with no license texts, unlike the library's screen, which lists the licenses
     * gathered from the app's dependencies at build time and opens each one's text when tapped.
     */
    private static final String[] LIBRARIES = {
            "AndroidX (Apache License 2.0)",
            "Material Components for Android (Apache License 2.0)",
            "Kotlin and kotlinx.coroutines (Apache License 2.0)",
            "Koin (Apache License 2.0)",
            "RxJava, RxAndroid, RxKotlin, RxBinding (Apache License 2.0)",
            "Retrofit, OkHttp, Okio (Apache License 2.0)",
            "Gson (Apache License 2.0)",
            "Glide (BSD, MIT and Apache License 2.0)",
            "Timber (Apache License 2.0)",
            "Apache Commons Text (Apache License 2.0)",
            "CircleImageView (Apache License 2.0)",
            "FlexboxLayout (Apache License 2.0)",
            "RecyclerView Animators (Apache License 2.0)",
            "Dexter (Apache License 2.0)",
            "MaterialDateTimePicker (Apache License 2.0)",
    };

    public static void setActivityTitle(String title) {
        activityTitle = title;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(activityTitle);
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, getResources().getDisplayMetrics());

        LinearLayout content = new LinearLayout(this);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setPadding(padding, padding, padding, padding);

        TextView title = new TextView(this);
        title.setText(activityTitle);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        title.setPadding(0, 0, 0, padding);
        content.addView(title);

        for (String library : LIBRARIES) {
            TextView item = new TextView(this);
            item.setText(library);
            item.setPadding(0, padding / 2, 0, padding / 2);
            content.addView(item);
        }

        ScrollView scrollView = new ScrollView(this);
        scrollView.addView(content);
        setContentView(scrollView);
    }
}
