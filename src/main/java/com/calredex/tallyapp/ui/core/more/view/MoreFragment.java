/*
 * Shows the "More" screen, with the business name and the user's full name read from
 * PreferenceHelper and a set of rows that open the profile, reminders, customer list, currency and
 * language dialogs, a sync notice or the privacy-policy page. Each tap is handled by the one
 * onClick switch, which also logs one analytics event for that row. The preference helper must be
 * fetched in onViewCreated before initView runs, because initView and later onResume read it.
 * Other screens signal edits through change flags in PreferenceHelper, and onResume refreshes the
 * labels when the flags say so instead of rebuilding the view.
 */
package com.calredex.tallyapp.ui.core.more.view;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.calredex.tallyapp.R;
import com.calredex.tallyapp.common.TallyApplication;
import com.calredex.tallyapp.data.pref.PreferenceHelper;
import com.calredex.tallyapp.ui.auth.setting.ProfileActivity;
import com.calredex.tallyapp.ui.base.BaseFragment;
import com.calredex.tallyapp.ui.core.notification.view.NotificationActivity;
import com.calredex.tallyapp.ui.core.setcurrency.view.SelectCurrencyDialog;
import com.calredex.tallyapp.ui.customer.allcustomer.view.AllCustomerActivity;
import com.calredex.tallyapp.utils.CommonDialog;
import com.calredex.tallyapp.utils.CommonUtil;
import com.calredex.tallyapp.utils.eventtracker.TallyEventLogger;

public class MoreFragment extends BaseFragment implements View.OnClickListener {

    private TextView businessNameTv, nameTv;
    private PreferenceHelper preferenceHelper;

    public MoreFragment() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {

        return inflater.inflate(R.layout.fragment_more, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Must be assigned before initView below, which reads the business and full name from it;
        // swapping the two lines would throw a NullPointerException on first display.
        preferenceHelper = TallyApplication.getInstance()
                .getTallyAppComponent().getPreferenceHelper();
        initView(view);
    }

    @Override
    public void onResume() {
        super.onResume();

        // onResume always follows onViewCreated, so both labels and the helper are set here. The
        // business flag is consumed: the text is rewritten once from preferences and the flag is
        // reset, so later resumes skip the update until another screen sets it again.
        if(preferenceHelper.isBusinessNameChanged()){
            businessNameTv.setText(preferenceHelper.getBusinessName());
            preferenceHelper.setIsBusinessNameChanged(false);
        }

        // The name label is refreshed from getFullName only when isNameChanged() reports a change.
        if(preferenceHelper.isNameChanged()){
            nameTv.setText(preferenceHelper.getFullName());
            preferenceHelper.isNameChanged(false);
        }
    }

    private void initView(View view) {

        TextView reminderTv = view.findViewById(R.id.reminderTv);
        TextView tradersTv = view.findViewById(R.id.tradersTv);
        TextView changeCurrencyTv = view.findViewById(R.id.changeCurrencyTv);
        TextView changeLanguageTv = view.findViewById(R.id.changeLanguageTv);

        businessNameTv = view.findViewById(R.id.businessNameTv);
        nameTv = view.findViewById(R.id.nameTv);
        // The name label is clickable too and shares the profile branch in onClick with the title
        // block and profile row.
        nameTv.setOnClickListener(this);

        view.findViewById(R.id.onlineDataSyncTv).setOnClickListener(this);
        view.findViewById(R.id.titleBlockRl).setOnClickListener(this);
        view.findViewById(R.id.profileTv).setOnClickListener(this);

        TextView privacyPolicyTv = view.findViewById(R.id.privacyPolicyTv);
        privacyPolicyTv.setOnClickListener(this);

        changeCurrencyTv.setOnClickListener(this);
        tradersTv.setOnClickListener(this);
        reminderTv.setOnClickListener(this);
        changeLanguageTv.setOnClickListener(this);

        // Initial values come straight from preferences; edits made on other screens arrive later
        // through the change flags checked in onResume.
        businessNameTv.setText(preferenceHelper.getBusinessName());
        nameTv.setText(preferenceHelper.getFullName());

    }

    @Override
    public void onClick(View view) {

        // The logger is looked up on each click, and every branch of the switch below logs exactly
        // one "more_..." event after acting.
        TallyEventLogger eventLogger = TallyApplication.getInstance()
                .getTallyAppComponent().getTallyEventLogger();

        switch (view.getId()){
            // The title block, the name in it and the profile row all open the same profile
            // screen and log the same event.
            case R.id.titleBlockRl:
            case R.id.nameTv:
            case R.id.profileTv:
                startActivity(new Intent(getActivity(), ProfileActivity.class));
                eventLogger.logEvent("more_profile_clicked");
                break;

            case R.id.reminderTv:
               startActivity(NotificationActivity.getCallingIntent(getActivity()));
                eventLogger.logEvent("more_reminder_clicked");
                break;

            case R.id.tradersTv:
                startActivity(AllCustomerActivity.getIntent(getActivity()));
                eventLogger.logEvent("more_traders_clicked");
                break;

            case R.id.changeCurrencyTv:
                SelectCurrencyDialog selectCurrencyDialog = new SelectCurrencyDialog();
                // Shown with the child fragment manager, so the dialog belongs to this fragment
                // rather than to the hosting activity.
                selectCurrencyDialog.show(getChildFragmentManager(), selectCurrencyDialog.getTag());
                eventLogger.logEvent("more_change_currency_clicked");
                break;

            case R.id.changeLanguageTv:
                CommonDialog.showChangeLanguageDialog(getActivity(), preferenceHelper,
                        locale -> {
                            // only recreate the activity when the locale actually changed
                            boolean recreate = !preferenceHelper.getLocale().equals(locale);
                            Bundle bundle = new Bundle();
                            bundle.putString("language", locale);
                            TallyApplication.getInstance().getTallyAppComponent()
                                    .getTallyEventLogger().logEvent("language_change", bundle);
                            // Has to stay after the recreate check above: once the new locale is
                            // stored, getLocale returns it and the comparison would always find no
                            // change, so the activity would never recreate.
                            preferenceHelper.setLocale(locale);
                            CommonUtil.setCurrentLanguage(getActivity(), preferenceHelper);
                            if (recreate)
                                getActivity().recreate();
                        });
                // Logged as soon as the dialog opens; the chosen language is logged separately as
                // "language_change" inside the callback, and only when the user picks one.
                eventLogger.logEvent("more_change_language_clicked");
                break;

            case R.id.onlineDataSyncTv:
                // This row starts nothing and only shows a message.
                showMessage(R.string.your_data_will_auto);
                eventLogger.logEvent("more_online_data_sync_clicked");
                break;

            case R.id.privacyPolicyTv:
                // ACTION_VIEW hands the web page to whatever app on the device handles web links,
                // so the policy opens outside this app.
                Intent intent = new Intent(Intent.ACTION_VIEW,
                        Uri.parse("http://www.app.example/privacy-policy.html"));
                startActivity(intent);
                eventLogger.logEvent("more_privacy_clicked");
                break;
        }

    }


}
