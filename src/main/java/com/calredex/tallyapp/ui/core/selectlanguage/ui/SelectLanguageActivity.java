/*
 * Lets the user choose English or Bangla before sign-up. It reads the stored locale and highlights
 * the matching card. Tapping a card moves the highlight, records the pending choice in locale and
 * relabels the continue button. Only the continue button saves that choice, applies the language,
 * logs it, opens SignUpActivity and finishes this screen.
 */
package com.calredex.tallyapp.ui.core.selectlanguage.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.TextView;

import com.calredex.tallyapp.R;
import com.calredex.tallyapp.common.TallyApplication;
import com.calredex.tallyapp.data.pref.PreferenceHelper;
import com.calredex.tallyapp.ui.auth.signup.view.SignUpActivity;
import com.calredex.tallyapp.utils.CommonUtil;
import com.calredex.tallyapp.utils.eventtracker.TallyEventLogger;

public class SelectLanguageActivity extends AppCompatActivity implements View.OnClickListener {

    private String locale;
    private CardView cvEnglish, cvBangla;
    private TextView tvEnglish, tvBangla;
    private TextView continueTv;
    public static final String CONTINUE = "Continue";
    /**
     * Continue label shown when Bangla is picked, set directly because the app's resources still
     * reflect the old language until the choice is applied.
     */
    private static final String BANGLA_CONTINUE = "\u099a\u09be\u09b2\u09bf\u09df\u09c7 \u09af\u09be\u09a8";

    public static void startActivity(Activity activity) {
        activity.startActivity(new Intent(activity, SelectLanguageActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_language);
        locale = TallyApplication.getInstance().getTallyAppComponent()
                .getPreferenceHelper().getLocale();
        initView();
    }

    private void initView() {
        cvEnglish = findViewById(R.id.cvEnglish);
        cvBangla = findViewById(R.id.cvBangla);
        tvEnglish = findViewById(R.id.tvEnglish);
        tvBangla = findViewById(R.id.tvBangla);
        continueTv = findViewById(R.id.continueTv);
        cvBangla.setOnClickListener(this);
        continueTv.setOnClickListener(this);
        cvEnglish.setOnClickListener(this);

        // Only "en" and "bn" are styled; any other stored value leaves both cards as the layout
        // defines them.
        switch (locale) {
            case "en":
                deactivateCardView(cvBangla, tvBangla);
                activateCardView(cvEnglish, tvEnglish);
                break;

            case "bn":
                activateCardView(cvBangla, tvBangla);
                deactivateCardView(cvEnglish, tvEnglish);
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cvBangla:
                activateCardView(cvBangla, tvBangla);
                deactivateCardView(cvEnglish, tvEnglish);
                locale = "bn";
                continueTv.setText(BANGLA_CONTINUE);
                break;

            case R.id.cvEnglish:
                activateCardView(cvEnglish, tvEnglish);
                deactivateCardView(cvBangla, tvBangla);
                locale = "en";
                continueTv.setText(CONTINUE);
                break;

            case R.id.continueTv:
                PreferenceHelper preferenceHelper = TallyApplication.getInstance()
                        .getTallyAppComponent().getPreferenceHelper();
                // The locale is stored before CommonUtil.setCurrentLanguage is called with the
                // same helper, so the new value is already saved when that call runs.
                preferenceHelper.setLocale(locale);
                CommonUtil.setCurrentLanguage(this, preferenceHelper);

                TallyApplication.getInstance().getTallyAppComponent().getTallyEventLogger()
                        .languageContinueButtonPressed(locale);

                TallyEventLogger eventLogger = TallyApplication.getInstance()
                        .getTallyAppComponent().getTallyEventLogger();
                // Every value other than "bn" is logged as English.
                if (locale.equals("bn")) {
                    eventLogger.logEvent("locale_bangla");
                } else {
                    eventLogger.logEvent("locale_english");
                }


                SignUpActivity.startActivity(this);
                // Finishing removes this screen, so Back from sign-up does not return to it.
                finish();
                break;
        }
    }


    /**
     * Unselected style: tinted background, no elevation, and no check icon, because resource id 0
     * means no drawable at that position.
     */
    private void deactivateCardView(CardView cardView, TextView textView) {
        cardView.setCardBackgroundColor(ContextCompat
                .getColor(this, R.color.select_language_bg_color));
        cardView.setCardElevation(0);
        textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
    }

    private void activateCardView(CardView cardView, TextView textView) {
        cardView.setCardBackgroundColor(ContextCompat.getColor(this, R.color.white));
        cardView.setCardElevation(getResources().getDimensionPixelOffset(R.dimen.default_2dp));
        // The check icon goes in the end (right) slot of the text, with its intrinsic size.
        textView.setCompoundDrawablesWithIntrinsicBounds(0, 0,
                R.drawable.ic_check_circle_black_24dp, 0);

    }
}
