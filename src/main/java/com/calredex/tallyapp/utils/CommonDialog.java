/*
 * Static builders for the settings dialogs. Four text dialogs (business name, address, phone, full
 * name) reuse the dialog_set_business_name layout and its etBusinessName field. Each one prefills
 * the field from PreferenceHelper, validates on save, writes the value back, shows a toast, passes
 * the text to the listener and dismisses; cancel only dismisses. The language and currency dialogs
 * preselect a radio button from the stored value and hand the chosen value to the listener without
 * writing it to preferences. showNameUpdateDialog writes nothing and only returns the typed name.
 * Every dialog except that last one gets a transparent window background.
 */
package com.calredex.tallyapp.utils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.app.AlertDialog;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calredex.tallyapp.R;
import com.calredex.tallyapp.data.pref.PreferenceHelper;

import io.reactivex.annotations.NonNull;

/**
 * Common dialog for showing utility dialog used on the app
 */

public class CommonDialog {

    /**
     * Dialog to update user business/shope name
     *
     * @param context    - Context
     * @param onUpdate   - Listener for getting event when business name for this dialog is updated
     * @param preference - Preference for getting user previous business name
     */
    public static void showSetBusinessNameDialog(Context context, PreferenceHelper preference,
                                                 @NonNull DialogPositiveButtonListener<String> onUpdate) {
        // Inflated with no parent; the view reaches the dialog through setView just before show.
        View dialogView = View.inflate(context, R.layout.dialog_set_business_name, null);
        AlertDialog dialog = new AlertDialog.Builder(context).create();

        EditText etBusinessName = dialogView.findViewById(R.id.etBusinessName);
        etBusinessName.setText(preference.getBusinessName());
        // Puts the cursor at the end of the prefilled text. getBusinessName must not return null,
        // or length() throws here.
        etBusinessName.setSelection(preference.getBusinessName().length());

        RelativeLayout saveRl = dialogView.findViewById(R.id.saveRl);
        saveRl.setOnClickListener(v -> {
            // Only empty text is rejected; text made only of spaces passes and is saved.
            if (etBusinessName.getText().length() == 0)
                CommonUtil.showToastShort(context, context.getString(R.string.please_enter_your_business_or_shope_name));
            else {
                preference.setBusinessName(etBusinessName.getText().toString());
                // Only this dialog raises the changed flag; the address, phone and name dialogs do
                // not.
                preference.setIsBusinessNameChanged(true);
                CommonUtil.showToastShort(context, context.getString(R.string.business_name_updated_sucessfully));
                // The listener runs before dismiss and receives the same text that was stored.
                onUpdate.onPositiveButtonClick(etBusinessName.getText().toString());
                dialog.dismiss();
            }
        });

        RelativeLayout cancelRl = dialogView.findViewById(R.id.cancelRl);
        cancelRl.setOnClickListener(v -> {
            dialog.dismiss();
        });

        dialog.setView(dialogView);
        // The window can be null, so it is checked; a transparent background leaves only the
        // layout's own drawing visible.
        if (dialog.getWindow() != null)
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();
    }

    /**
     * Dialog for set address of user business/shope
     *
     * @param context   - Context
     * @param listener - Listener
     * @param preference - Preference
     */
    public static void showSetAddressDialog(Context context, PreferenceHelper preference,
                                            @NonNull DialogPositiveButtonListener<String> listener) {
        View dialogView = View.inflate(context, R.layout.dialog_set_business_name, null);
        AlertDialog dialog = new AlertDialog.Builder(context).create();

        EditText etBusinessName = dialogView.findViewById(R.id.etBusinessName);
        // Here the reused etBusinessName field holds the address; getAddress must not be null, or
        // the following length() call throws.
        etBusinessName.setText(preference.getAddress());
        etBusinessName.setSelection(preference.getAddress().length());

        RelativeLayout saveRl = dialogView.findViewById(R.id.saveRl);
        saveRl.setOnClickListener(v -> {
            if (etBusinessName.getText().length() == 0)
                CommonUtil.showToastShort(context, context.getString(R.string.please_enter_address));
            else {
                preference.setAddress(etBusinessName.getText().toString());
                CommonUtil.showToastShort(context, context.getString(R.string.address_updated_sucessfully));
                listener.onPositiveButtonClick(etBusinessName.getText().toString());
                dialog.dismiss();
            }
        });

        RelativeLayout cancelRl = dialogView.findViewById(R.id.cancelRl);
        cancelRl.setOnClickListener(v -> {
            dialog.dismiss();
        });

        dialog.setView(dialogView);
        if (dialog.getWindow() != null)
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();
    }

    /**
     * Dialog for setting phone number
     *
     * @param context   - Context
     * @param listener - Listener for getting event when number is saved
     * @param preference - Preference
     */
    public static void showSetNumberDialog(Context context, PreferenceHelper preference,
                                           @NonNull DialogPositiveButtonListener<String> listener) {
        View dialogView = View.inflate(context, R.layout.dialog_set_business_name, null);
        AlertDialog dialog = new AlertDialog.Builder(context).create();

        EditText etBusinessName = dialogView.findViewById(R.id.etBusinessName);
        // The phone keyboard only shapes input; the field still accepts any text.
        etBusinessName.setInputType(InputType.TYPE_CLASS_PHONE);
        etBusinessName.setText(preference.getPhoneNumber());
        etBusinessName.setSelection(preference.getPhoneNumber().length());

        RelativeLayout saveRl = dialogView.findViewById(R.id.saveRl);
        saveRl.setOnClickListener(v -> {
            // A length check only: "12345678" (8 characters) is rejected and "123456789" (9) is
            // accepted, whatever the characters are.
            if (etBusinessName.getText().length() < 9)
                CommonUtil.showToastShort(context, context.getString(R.string.please_enter_valid_phone_number));
            else {
                preference.setPhoneNumber(etBusinessName.getText().toString());
                CommonUtil.showToastShort(context, context.getString(R.string.phone_number_updates_successfully));
                listener.onPositiveButtonClick(etBusinessName.getText().toString());
                dialog.dismiss();
            }
        });

        RelativeLayout cancelRl = dialogView.findViewById(R.id.cancelRl);
        cancelRl.setOnClickListener(v -> {
            dialog.dismiss();
        });

        dialog.setView(dialogView);
        if (dialog.getWindow() != null)
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();
    }

    /**
     * Dialog for setting language
     *
     * @param context - Context
     * @param listener - Listener for getting event when language is changed
     * @param preference - Preference
     */
    public static void showChangeLanguageDialog(Context context, PreferenceHelper preference,
                                                @NonNull DialogPositiveButtonListener<String> listener) {
        View dialogView = View.inflate(context, R.layout.dialog_change_language, null);
        AlertDialog dialog = new AlertDialog.Builder(context).create();

        RadioGroup languageRg = dialogView.findViewById(R.id.languageRg);
        RadioButton englishRb = dialogView.findViewById(R.id.englishRb);
        RadioButton banglaRb = dialogView.findViewById(R.id.banglaRb);
        RadioButton hindiRb = dialogView.findViewById(R.id.hindiRb);
        RadioButton spanishRb = dialogView.findViewById(R.id.spanishRb);
        TextView saveTv = dialogView.findViewById(R.id.saveTv);

        // The stored locale must not be null, or equals throws. Any code other than these four
        // leaves every button unchecked.
        String locale = preference.getLocale();
        if (locale.equals("en"))
            languageRg.check(englishRb.getId());
        else if (locale.equals("bn"))
            languageRg.check(banglaRb.getId());
        else if (locale.equals("hi"))
            languageRg.check(hindiRb.getId());
        else if (locale.equals("es"))
            languageRg.check(spanishRb.getId());

        saveTv.setOnClickListener(v -> {
            // With no button checked, the id is -1, so lan keeps the stored locale and the
            // listener receives it unchanged.
            int id = languageRg.getCheckedRadioButtonId();

            String lan = preference.getLocale();
            if (id == englishRb.getId())
                lan = "en";
            else if (id == banglaRb.getId())
                lan = "bn";
            else if (id == hindiRb.getId())
                lan = "hi";
            else if (id == spanishRb.getId())
                lan = "es";

            // The dialog closes before the callback, and the listener alone decides what to do
            // with the code, since nothing is saved here.
            dialog.dismiss();
            listener.onPositiveButtonClick(lan);
        });

        dialog.setView(dialogView);
        if (dialog.getWindow() != null)
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();
    }

    /**
     * Dialog for changing currency
     *
     * @param context   - Context
     * @param listener - Listener for currency change event
     * @param preference - preference
     */
    public static void showChangeCurrencyDialog(Context context, PreferenceHelper preference,
                                                @NonNull DialogPositiveButtonListener<String> listener) {
        View dialogView = View.inflate(context, R.layout.dialog_change_currency, null);
        AlertDialog dialog = new AlertDialog.Builder(context).create();

        RadioGroup currencyRg = dialogView.findViewById(R.id.currencyRg);
        RadioButton takaRb = dialogView.findViewById(R.id.takaRb);
        RadioButton rupeeRb = dialogView.findViewById(R.id.rupeeRb);
        RadioButton dollarRb = dialogView.findViewById(R.id.dollarRb);
        TextView saveTv = dialogView.findViewById(R.id.saveTv);

        String currencySymbol = preference.getCurrencySymbol();
        // A switch on a null String throws, so the stored symbol must be set. A symbol matching
        // none of the cases leaves every button unchecked.
        switch (currencySymbol){
            case "\u09f3":
                currencyRg.check(takaRb.getId());
                break;

            case "\u20b9":
                currencyRg.check(rupeeRb.getId());
                break;

            case "$":
                currencyRg.check(dollarRb.getId());
                break;
        }

        saveTv.setOnClickListener(v -> {
            int id = currencyRg.getCheckedRadioButtonId();
            // Starting from the stored symbol means an unchecked group returns that symbol
            // unchanged.
            String selectedSymbol = preference.getCurrencySymbol();
            if (id == takaRb.getId())
                selectedSymbol = "\u09f3";

            else if (id == rupeeRb.getId())
                selectedSymbol = "\u20b9";

            else if (id == dollarRb.getId())
                selectedSymbol = "$";

            // As with language, nothing is written to preferences here; the listener receives the
            // symbol.
            dialog.dismiss();
            listener.onPositiveButtonClick(selectedSymbol);
        });

        dialog.setView(dialogView);
        if (dialog.getWindow() != null)
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();
    }

    /**
     * Dialog to set name
     *
     * @param context   - Context
     * @param listener - Listener to get event on update
     */
    public static void showNameUpdateDialog(Context context, DialogPositiveButtonListener<String> listener) {
        // Unlike the other dialogs, this one reads no preference, keeps the default window
        // background and tolerates a null listener.
        View view = View.inflate(context, R.layout.edit_name_dialog, null);
        AlertDialog dialog = new AlertDialog.Builder(context).create();

        EditText nameEt = view.findViewById(R.id.nameEt);
        TextView cancelTv = view.findViewById(R.id.cancelTv);
        TextView adjustBtn = view.findViewById(R.id.adjustBtn);

        cancelTv.setOnClickListener(v -> dialog.dismiss());
        adjustBtn.setOnClickListener(v -> {
            String nameStr = nameEt.getText().toString();
            // isEmpty rejects null or zero-length text only, so a name of spaces passes.
            if (TextUtils.isEmpty(nameStr)) {
                CommonUtil.showToastShort(context, context.getString(R.string.please_enter_a_valid_name));
            } else {
                // Dismisses before the callback; with a null listener the entered name is simply
                // dropped.
                dialog.dismiss();
                if (listener != null)
                    listener.onPositiveButtonClick(nameStr);
            }
        });

        dialog.setView(view);
        dialog.show();
    }

    /**
     * Dialog to set user name
     *
     * @param context   - Context
     * @param preference - Preference
     * @param listener - Listener to get event on update
     */
    public static void showSetNameDialog(Context context, PreferenceHelper preference,
                                            @NonNull DialogPositiveButtonListener<String> listener) {
        // Same flow as the business name dialog, storing the value through setFullName instead.
        View dialogView = View.inflate(context, R.layout.dialog_set_business_name, null);
        AlertDialog dialog = new AlertDialog.Builder(context).create();

        EditText etBusinessName = dialogView.findViewById(R.id.etBusinessName);
        etBusinessName.setText(preference.getFullName());
        // getFullName must not be null, or length() throws.
        etBusinessName.setSelection(preference.getFullName().length());

        RelativeLayout saveRl = dialogView.findViewById(R.id.saveRl);
        saveRl.setOnClickListener(v -> {
            if (etBusinessName.getText().length() == 0)
                CommonUtil.showToastShort(context, context.getString(R.string.please_enter_valid_name));
            else {
                preference.setFullName(etBusinessName.getText().toString());
                CommonUtil.showToastShort(context, context.getString(R.string.name_updated_sucessfully));
                listener.onPositiveButtonClick(etBusinessName.getText().toString());
                dialog.dismiss();
            }
        });

        RelativeLayout cancelRl = dialogView.findViewById(R.id.cancelRl);
        cancelRl.setOnClickListener(v -> {
            dialog.dismiss();
        });

        dialog.setView(dialogView);
        if (dialog.getWindow() != null)
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();

    }

    /**
     * Callback carrying the value a dialog produced on its confirm action, such as the typed text,
     * a language code or a currency symbol.
     */
    public interface DialogPositiveButtonListener<T> {
        void onPositiveButtonClick(T t);
    }
}
