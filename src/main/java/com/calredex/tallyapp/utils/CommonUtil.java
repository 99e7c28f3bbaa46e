/*
 * Static helpers for an Android bookkeeping app: short toasts, showing and hiding the soft
 * keyboard, a connectivity check, English date and time strings, reading a name and number from a
 * contact row, money strings with a currency prefix, first and last moments of a month, dialer and
 * SMS intents, applying a stored language, an ad-frequency counter, a country code from SIM or
 * network, and a fixed currency catalogue. The class keeps no state of its own; the only shared
 * state is what it reads and writes through PreferenceHelper (stored locale and a transaction
 * counter). getNegativeFormattedMonetAmount builds on getFormattedMoneyAmount, both
 * getDateConstructFromDayMonth overloads share getMonthForDate for the month label, and
 * setCurrentLanguage stores a default before handing the locale to the private setLocale.
 */
package com.calredex.tallyapp.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.provider.ContactsContract;
import android.support.annotation.Nullable;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.calredex.tallyapp.common.TallyApplication;
import com.calredex.tallyapp.data.localdb.model.ContactModel;
import com.calredex.tallyapp.data.model.CurrencyModel;
import com.calredex.tallyapp.data.pref.PreferenceHelper;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Has no fields and every method is static, so callers use it without creating an instance.
 */
public class CommonUtil {
    public static void showToastShort(Context context, String text) {
        // A null context or a null or empty text returns quietly, so callers may pass either
        // without checking and simply get no toast.
        if (context == null) {
            return;
        }

        if (text == null || text.equals("")) {
            return;
        }
        Toast toast = Toast.makeText(context, text, Toast.LENGTH_SHORT);
        // Moves the toast from its default bottom spot to the top centre, 120 pixels below the top
        // edge; both offsets are in pixels, so the visible gap changes with screen density.
        toast.setGravity(Gravity.TOP, 0, 120);
        toast.show();
    }


    /**
     * Returns false when there is no active network at all; a network that is still connecting
     * already counts as connected. The context must not be null, and reading the active network
     * needs the ACCESS_NETWORK_STATE permission.
     */
    public static boolean isConnected(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnectedOrConnecting();

    }

    /**
     * Hides the keyboard through the window token of the given view, so the view must be attached
     * to a window; flag 0 hides it however it was opened, not only when it was shown implicitly.
     */
    public static void hideKeyboard(Activity activity, View view) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Milliseconds since the epoch, the same value as System.currentTimeMillis(); the default time
     * zone that Calendar uses has no effect on it.
     */
    public static long getCurrentTime() {
        Calendar calendar = Calendar.getInstance();
        return calendar.getTimeInMillis();
    }

    /**
     * Returns today in the device time zone as a three-letter English month, a two-digit day and a
     * four-digit year; Locale.ENGLISH keeps the month name English whatever the device language.
     */
    public static String getTodayDate() {
        Calendar cal;
        cal = Calendar.getInstance();
        Date currentTime = cal.getTime();
        // Prints the unformatted Date to standard output on every call before formatting.
        System.out.println("Current time => " + currentTime);
        return new SimpleDateFormat("MMM dd, yyyy", Locale.ENGLISH).format(currentTime);
    }

    /**
     * Formats the given moment in the device time zone as month, day, year and then a 12-hour
     * clock time with an English AM or PM marker; "hh" runs 01 to 12, so midday prints as 12 and
     * not 00.
     */
    public static String getFormattedDayTime(Date date) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(cal.getTime());
        cal.setTimeInMillis(date.getTime());
        return new SimpleDateFormat("MMM dd, yyyy, hh:mm a", Locale.ENGLISH).format(cal.getTime());
    }

    /**
     * Splits the date into day, zero-based month and year in the device time zone; the day is not
     * zero-padded, so day 5 with month index 2 gives a string that starts "5/March/".
     */
    public static String getDateConstructFromDayMonth(Date date) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        int day = cal.get(Calendar.DAY_OF_MONTH);
        int month = cal.get(Calendar.MONTH);
        int year = cal.get(Calendar.YEAR);
        return day + "/" + getMonthForDate(month) + "/" + year;
    }

    /**
     * Takes the month zero-based as Calendar does; an index outside 0 to 11 gets an empty label
     * from getMonthForDate, so month 12 yields "5//" followed by the year for day 5.
     */
    public static String getDateConstructFromDayMonth(int day, int month, int year) {
        return day + "/" + getMonthForDate(month) + "/" + year;
    }

    /**
     * Queries the given URI for only two columns, display name and phone number, and reads them by
     * position in the order of the projection, so the URI must point at phone data rows that carry
     * both. Returns null when the resolver gives no cursor.
     */
    public static ContactModel getNamePhoneNumberFromContact(Context context, Uri uri) {
        String[] projection = new String[]{ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone.NUMBER};
        Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null);
        if (cursor != null) {
            cursor.moveToFirst();
            ContactModel contactModel = new ContactModel();
            contactModel.setName(cursor.getString(0));
            String phoneNumber = cursor.getString(1);
            // Strips hyphens and then spaces, so "012-345 678" is stored as "012345678"; other
            // characters such as "+" or brackets are kept as they are.
            if (phoneNumber.contains("-")) {
                phoneNumber = phoneNumber.replaceAll("-", "");
            }
            if (phoneNumber.contains(" ")) {
                phoneNumber = phoneNumber.replaceAll(" ", "");
            }
            contactModel.setPhoneNumber(phoneNumber);
            // The cursor is closed before the model is returned; this happens only on the path
            // where a cursor was obtained.
            cursor.close();
            return contactModel;
        }
        return null;
    }

    /**
     * Zero returns String.valueOf(0.0), which is "0.0", and not the pattern result "0.00".
     */
    public static String getFormattedMoneyAmount(double amount) {
        // Negative zero also compares equal to 0 and so returns "-0.0" from String.valueOf.
        if (amount == 0) {
            return String.valueOf(amount);
        }
        DecimalFormat formatter = (DecimalFormat) NumberFormat.getNumberInstance(Locale.US);
        // The "0" before the point keeps a leading zero, so 0.5 becomes "0.50", while 1234567.891
        // becomes "1,234,567.89". Locale.US keeps the comma for grouping and the dot for decimals
        // on every device locale.
        formatter.applyPattern("#,##0.00");
        // DecimalFormat rounds half-even by default, so 0.125, which is exact in binary, prints as
        // "0.12", and negative inputs keep their sign, so -1234.5 gives "-1,234.50".
        return formatter.format(amount);
    }


    /**
     * Puts the minus sign in front of the currency prefix from CurrencyUtils.getCurrency() rather
     * than between prefix and digits: with prefix "$", -1500.5 gives "-$1,500.50" and 1500.5 gives
     * "$1,500.50". Zero returns "0.0" with no prefix at all.
     */
    public static String getNegativeFormattedMonetAmount(double amount) {
        if (amount == 0) {
            return String.valueOf(amount);
        }
        if (amount < 0) {
            // The absolute value is formatted so getFormattedMoneyAmount never adds its own minus
            // sign after the prefix.
            double absoluteAmount = Math.abs(amount);
            return "-" + CurrencyUtils.getCurrency() + getFormattedMoneyAmount(absoluteAmount);
        }
        return CurrencyUtils.getCurrency() + getFormattedMoneyAmount(amount);
    }

    /**
     * Asks for the keyboard only when the view actually takes focus; SHOW_IMPLICIT marks the
     * request as not made by the user directly, and the system may decline it.
     */
    public static void showSoftKeyboard(Context context, View view) {
        if (view.requestFocus()) {
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
            }
        }
    }

    /**
     * Returns a two-element list for a zero-based month: the first day at 00:00 and the last day
     * at 23:59, both in the device time zone. An index outside 0 to 11 matches no case and gives
     * an empty list.
     */
    public static ArrayList<Date> getStartEndDateForMonth(int month, int year) {
        ArrayList<Date> dates = new ArrayList<>(2);
        // The five-argument set calls below leave the second and millisecond fields as read from
        // the clock here, so both bounds carry the current second and millisecond rather than
        // zero.
        Calendar calendar = Calendar.getInstance();
        // Indices 3, 5, 8 and 10 end on day 30, index 1 on day 28 or 29, and every other index on
        // day 31.
        switch (month) {
            case 0:
                calendar.set(year, month, 1, 0, 0);
                dates.add(new Date(calendar.getTimeInMillis()));
                calendar.set(year, month, 31, 23, 59);
                dates.add(new Date(calendar.getTimeInMillis()));
                break;
            case 1:
                calendar.set(year, month, 1, 0, 0);
                dates.add(new Date(calendar.getTimeInMillis()));
                // A year divisible by 4 ends February on day 29, so 2024 gives the 29th and 2023
                // the 28th.
                if (year % 4 == 0) {
                    calendar.set(year, month, 29, 23, 59);
                } else {
                    calendar.set(year, month, 28, 23, 59);
                }
                dates.add(new Date(calendar.getTimeInMillis()));
                break;
            case 2:
                calendar.set(year, month, 1, 0, 0);
                dates.add(new Date(calendar.getTimeInMillis()));
                calendar.set(year, month, 31, 23, 59);
                dates.add(new Date(calendar.getTimeInMillis()));
                break;
            case 3:
                calendar.set(year, month, 1, 0, 0);
                dates.add(new Date(calendar.getTimeInMillis()));
                calendar.set(year, month, 30, 23, 59);
                dates.add(new Date(calendar.getTimeInMillis()));
                break;
            case 4:
                calendar.set(year, month, 1, 0, 0);
                dates.add(new Date(calendar.getTimeInMillis()));
                calendar.set(year, month, 31, 23, 59);
                dates.add(new Date(calendar.getTimeInMillis()));
                break;
            case 5:
                calendar.set(year, month, 1, 0, 0);
                dates.add(new Date(calendar.getTimeInMillis()));
                calendar.set(year, month, 30, 23, 59);
                dates.add(new Date(calendar.getTimeInMillis()));
                break;
            case 6:
                calendar.set(year, month, 1, 0, 0);
                dates.add(new Date(calendar.getTimeInMillis()));
                calendar.set(year, month, 31, 23, 59);
                dates.add(new Date(calendar.getTimeInMillis()));
                break;
            case 7:
                calendar.set(year, month, 1, 0, 0);
                dates.add(new Date(calendar.getTimeInMillis()));
                calendar.set(year, month, 31, 23, 59);
                dates.add(new Date(calendar.getTimeInMillis()));
                break;
            case 8:
                calendar.set(year, month, 1, 0, 0);
                dates.add(new Date(calendar.getTimeInMillis()));
                calendar.set(year, month, 30, 23, 59);
                dates.add(new Date(calendar.getTimeInMillis()));
                break;
            case 9:
                calendar.set(year, month, 1, 0, 0);
                dates.add(new Date(calendar.getTimeInMillis()));
                calendar.set(year, month, 31, 23, 59);
                dates.add(new Date(calendar.getTimeInMillis()));
                break;
            case 10:
                calendar.set(year, month, 1, 0, 0);
                dates.add(new Date(calendar.getTimeInMillis()));
                calendar.set(year, month, 30, 23, 59);
                dates.add(new Date(calendar.getTimeInMillis()));
                break;
            case 11:
                calendar.set(year, month, 1, 0, 0);
                dates.add(new Date(calendar.getTimeInMillis()));
                calendar.set(year, month, 31, 23, 59);
                dates.add(new Date(calendar.getTimeInMillis()));
                break;
        }

        return dates;
    }

    /**
     * Maps a zero-based month index to an English label; indices 2 to 6 give full names and the
     * rest three-letter forms, and any other index leaves the empty string.
     */
    private static String getMonthForDate(int month) {
        String monthForDate = "";
        switch (month) {
            case 0:
                monthForDate = "Jan";
                break;
            case 1:
                monthForDate = "Feb";
                break;
            case 2:
                monthForDate = "March";
                break;
            case 3:
                monthForDate = "April";
                break;
            case 4:
                monthForDate = "May";
                break;
            case 5:
                monthForDate = "June";
                break;
            case 6:
                monthForDate = "July";
                break;
            case 7:
                monthForDate = "Aug";
                break;
            case 8:
                monthForDate = "Sep";
                break;
            case 9:
                monthForDate = "Oct";
                break;
            case 10:
                monthForDate = "Nov";
                break;
            case 11:
                monthForDate = "Dec";
                break;
        }
        return monthForDate;
    }

    /**
     * Takes a 24-hour hour. Hours 12–23 become PM and 0–11 AM, on a 12-hour clock where hour 0
     * reads 12. So (14, 5) gives "02:05 PM", (12, 30) gives "12:30 PM" and (0, 0) gives "12:00 AM".
     * Locale.US keeps the digits ASCII.
     */
    public static String getTimeStringFromHourMinute(int hourOfDay, int minute) {
        StringBuilder stringBuilder = new StringBuilder();
        String amPm = "";
        if (hourOfDay >= 12) {
            amPm = "PM";
            // An hour of 12 becomes 0 here and is then turned into 12 below; an hour above 23 is
            // also reduced, so 25 prints as "01" with PM.
            hourOfDay = hourOfDay % 12;
        } else {
            amPm = "AM";
        }
        if (hourOfDay == 0) {
            hourOfDay = 12;
        }
        // Both parts are zero-padded to two digits, so minute 5 gives "05", but nothing limits the
        // range and a minute of 75 prints as "75".
        stringBuilder.append(String.format(Locale.US, "%02d", hourOfDay)).append(":").append(String.format(Locale.US, "%02d", minute)).append(" ").append(amPm);
        return stringBuilder.toString();
    }

    /**
     * ACTION_DIAL only opens the dialer with the number filled in and places no call, so no call
     * permission is involved; the number goes into the "tel:" URI unchanged.
     */
    public static void callNumber(Context context, String number) {

        // Any failure to start the dialer, such as having no app that handles the intent, is
        // swallowed and the user sees nothing.
        try {
            Intent intent = new Intent(Intent.ACTION_DIAL);
            intent.setData(Uri.parse("tel:" + number));
            context.startActivity(intent);
        } catch (Exception e) {
        }
    }

    public static void sendSMS(Context context, String number, @Nullable String content) {
        try {

            // Uri.fromParts encodes the number as the scheme-specific part, so characters such as
            // "+" or spaces survive in the "sms" URI.
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.fromParts("sms", number, null));
            // A null or empty message adds no "sms_body" extra, which leaves the compose box
            // empty.
            if (!TextUtils.isEmpty(content)) {
                intent.putExtra("sms_body", content);
            }
            // As in callNumber, a failure to start the activity is swallowed silently.
            context.startActivity(intent);
        } catch (Exception e) {
        }
    }

    /**
     * Stores "en" as the default when no locale is saved, then reads the value back, so the
     * preference is never left empty after this call. The code is turned into a Locale and applied
     * only to the given context's Resources; any exception is printed, not thrown.
     */
    public static void setCurrentLanguage(Context context, PreferenceHelper preferenceHelper) {
        if (TextUtils.isEmpty(preferenceHelper.getLocale())) {
            preferenceHelper.setLocale("en");
        }
        String localeCode = preferenceHelper.getLocale();
        try {
            setLocale(context, new Locale(localeCode));
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    /**
     * Changes the Configuration object returned by the resources and pushes it back together with
     * the current display metrics, so resource lookups through this Resources object use the new
     * locale afterwards.
     */
    private static void setLocale(Context context, Locale locale) {
        Resources res = context.getResources();
        DisplayMetrics dm = res.getDisplayMetrics();
        Configuration conf = res.getConfiguration();
        conf.setLocale(locale);
        res.updateConfiguration(conf, dm);
    }

    /**
     * Adds one to a persisted counter on every call and, once the counter reaches the threshold
     * from TallyApplication, resets it to 0 and returns true. With a threshold of 3 the calls
     * return false, false, true and then repeat; a threshold of 0 or 1 returns true every time.
     * Each call counts, so calling it twice for one transaction advances the cycle twice.
     */
    public static boolean isEligibleForTransactionAdd() {
        PreferenceHelper preferenceHelper = TallyApplication.getInstance().getTallyAppComponent().getPreferenceHelper();
        preferenceHelper.setTransactionCounterForAd(preferenceHelper.getTransactionCounterForAd() + 1);
        if (preferenceHelper.getTransactionCounterForAd() >= TallyApplication.getInstance().getAdCountBetweenNewTransaction()) {
            preferenceHelper.setTransactionCounterForAd(0);
            return true;
        } else {
            return false;
        }
    }

    /**
     * Tries the SIM country code first and then, except on CDMA phones, the network country code,
     * accepting only a value exactly two characters long. Returns null when neither gives one,
     * when no telephony service exists, or when any call throws.
     */
    public static String getLocaleBasedOnSimCardOrNetwork(Context context) {
        String locale = null;  //default fallback locale
        try {
            TelephonyManager telephonyManager = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE));
            if (telephonyManager != null) {
                // Checked before the network value so that the country of the SIM wins while
                // roaming abroad.
                locale = telephonyManager.getSimCountryIso();
                if (locale != null) {
                    if (locale.length() == 2) {
                        return locale;
                    }
                }

                // the network country is unreliable on CDMA phones
                if (telephonyManager.getPhoneType() != TelephonyManager.PHONE_TYPE_CDMA) {
                    locale = telephonyManager.getNetworkCountryIso();
                    if (locale != null) {
                        if (locale.length() == 2) {
                            return locale;
                        }
                    }
                }
            }
        } catch (Exception e) {
        }
        // Reached when no two-character value was found or an exception was swallowed above.
        return null;
    }

    /**
     * Builds a new list on each call, so callers may change it without affecting later calls. Each
     * entry gets a running number from 1 to 129 in insertion order, a region code, a symbol and an
     * English name. Symbols repeat (many entries use "$") and "CU" appears for both entries 30 and
     * 31, so only the running number tells entries apart.
     */
    public static List<CurrencyModel> getCurrencyList() {
        List<CurrencyModel> currencyModels = new ArrayList<>();
        currencyModels.add(new CurrencyModel(1, "US", "$", "US dollar"));
        currencyModels.add(new CurrencyModel(2, "BD", "৳", "Bangladeshi Taka"));
        currencyModels.add(new CurrencyModel(3, "IN", "₹", "Indian Rupee"));
        currencyModels.add(new CurrencyModel(4, "European Union", "€", "Euro"));
        currencyModels.add(new CurrencyModel(5, "AO", "Kz", "Angolan kwanza"));
        currencyModels.add(new CurrencyModel(6, "AR", "$", "Argentine peso"));
        currencyModels.add(new CurrencyModel(7, "AU", "$", "Australian dollar"));
        currencyModels.add(new CurrencyModel(8, "BA", "KM", "Bosnia and Herzegovina convertible mark"));
        currencyModels.add(new CurrencyModel(9, "AF", "؋", "Afghan afghani"));
        currencyModels.add(new CurrencyModel(10, "BB", "$", "Barbadian dollar"));
        currencyModels.add(new CurrencyModel(11, "BG", "лв.", "Bulgarian lev"));
        currencyModels.add(new CurrencyModel(12, "BH", "BD", "Bahraini dinar"));
        currencyModels.add(new CurrencyModel(13, "BI", "FBu", "Burundian franc"));
        currencyModels.add(new CurrencyModel(14, "BM", "$", "Bermudian dollar"));
        currencyModels.add(new CurrencyModel(15, "BN", "B$", "Brunei dollar"));
        currencyModels.add(new CurrencyModel(16, "BO", "$b", "Bolivian boliviano"));
        currencyModels.add(new CurrencyModel(17, "BR", "R$", "Brazilian real"));
        currencyModels.add(new CurrencyModel(18, "BS", "$", "Bahamian dollar"));
        currencyModels.add(new CurrencyModel(19, "BT", "Nu.", "Bhutanese ngultrum"));
        currencyModels.add(new CurrencyModel(20, "BW", "P", "Botswana pula"));
        currencyModels.add(new CurrencyModel(21, "BY", "p.", "Belarussian ruble"));
        currencyModels.add(new CurrencyModel(22, "BZ", "BZ$", "Belize dollar"));
        currencyModels.add(new CurrencyModel(23, "CA", "$", "Canadian dollar"));
        currencyModels.add(new CurrencyModel(24, "CD", "FC", "Congolese franc"));
        currencyModels.add(new CurrencyModel(25, "CH", "SFr.", "Swiss franc"));
        currencyModels.add(new CurrencyModel(26, "CL", "$", "Chilean peso"));
        currencyModels.add(new CurrencyModel(27, "CN", "¥", "Renminbi"));
        currencyModels.add(new CurrencyModel(28, "CO", "$", "Colombian peso"));
        currencyModels.add(new CurrencyModel(29, "CR", "₡", "Costa Rican colon"));
        currencyModels.add(new CurrencyModel(30, "CU", "CUC$", "Cuban peso convertible"));
        currencyModels.add(new CurrencyModel(31, "CU", "$MN", "Cuban peso"));
        currencyModels.add(new CurrencyModel(32, "CZ", "Kč", "Czech koruna"));
        currencyModels.add(new CurrencyModel(33, "DK", "kr.", "Danish krone"));
        currencyModels.add(new CurrencyModel(34, "DO", "RD$", "Dominican peso"));
        currencyModels.add(new CurrencyModel(35, "DZ", "DA", "Algerian dinar"));
        currencyModels.add(new CurrencyModel(36, "EG", "E£", "Egyptian pound"));
        currencyModels.add(new CurrencyModel(37, "ER", "Nfk", "Eritrean nakfa"));
        currencyModels.add(new CurrencyModel(38, "ET", "Br", "Ethiopian birr"));
        currencyModels.add(new CurrencyModel(39, "AN", "NAƒ", "Netherlands Antillean guilder"));
        currencyModels.add(new CurrencyModel(40, "FJ", "FJ$", "Fijian dollar"));
        currencyModels.add(new CurrencyModel(41, "GB", "£", "Pound sterling"));
        currencyModels.add(new CurrencyModel(42, "GG", "£", "Pound"));
        currencyModels.add(new CurrencyModel(43, "GH", "₵", "Ghanaian cedi"));
        currencyModels.add(new CurrencyModel(44, "GI", "£", "Gibraltar pound"));
        currencyModels.add(new CurrencyModel(45, "GM", "D", "Gambian dalasi"));
        currencyModels.add(new CurrencyModel(46, "GN", "FG", "Guinean franc"));
        currencyModels.add(new CurrencyModel(47, "GT", "Q", "Guatemalan quetzal"));
        currencyModels.add(new CurrencyModel(48, "GY", "GY$", "Guyanese dollar"));
        currencyModels.add(new CurrencyModel(49, "HK", "HK$", "Hong Kong dollar"));
        currencyModels.add(new CurrencyModel(50, "HN", "L", "Honduran lempira"));
        currencyModels.add(new CurrencyModel(51, "HR", "kn", "Croatian kuna"));
        currencyModels.add(new CurrencyModel(52, "HT", "G", "Haitian gourde"));
        currencyModels.add(new CurrencyModel(53, "HU", "Ft", "Hungarian forint"));
        currencyModels.add(new CurrencyModel(54, "ID", "Rp", "Indonesian rupiah"));
        currencyModels.add(new CurrencyModel(55, "AL", "Lek", "Albanian lek"));
        currencyModels.add(new CurrencyModel(56, "IQ", "ID", "Iraqi dinar"));
        currencyModels.add(new CurrencyModel(57, "IR", "Rl.", "Iranian rial"));
        currencyModels.add(new CurrencyModel(58, "IS", "kr", "Icelandic króna"));
        currencyModels.add(new CurrencyModel(59, "JE", "£", "Jersey pound"));
        currencyModels.add(new CurrencyModel(60, "JM", "$", "Jamaican dollar"));
        currencyModels.add(new CurrencyModel(61, "JO", "JD", "Jordanian dinar"));
        currencyModels.add(new CurrencyModel(62, "JP", "¥", "Japanese yen"));
        currencyModels.add(new CurrencyModel(63, "KE", "KSh", "Kenyan shilling"));
        currencyModels.add(new CurrencyModel(64, "KG", "K.S.", "Kyrgyzstani som"));
        currencyModels.add(new CurrencyModel(65, "KH", "៛", "Cambodian riel"));
        currencyModels.add(new CurrencyModel(66, "KM", "CF", "Comorian franc"));
        currencyModels.add(new CurrencyModel(67, "KP", "₩", "North Korean won"));
        currencyModels.add(new CurrencyModel(68, "KR", "₩", "South Korean won"));
        currencyModels.add(new CurrencyModel(69, "KW", "K.D.", "Kuwaiti dinar"));
        currencyModels.add(new CurrencyModel(70, "KY", "CI$", "Cayman Islands dollar"));
        currencyModels.add(new CurrencyModel(71, "KZ", "₸", "Kazakhstani tenge"));
        currencyModels.add(new CurrencyModel(72, "LA", "₭", "Lao kip"));
        currencyModels.add(new CurrencyModel(73, "LB", "L£", "Lebanese pound"));
        currencyModels.add(new CurrencyModel(74, "LK", "Rs", "Sri Lankan rupee"));
        currencyModels.add(new CurrencyModel(75, "LR", "L$", "Liberian dollar"));
        currencyModels.add(new CurrencyModel(76, "LS", "L", "Lesotho loti"));
        currencyModels.add(new CurrencyModel(77, "LY", "LD", "Libyan dinar"));
        currencyModels.add(new CurrencyModel(78, "MA", "Dh", "Moroccan dirham"));
        currencyModels.add(new CurrencyModel(79, "MD", "MDL", "Moldovan leu"));
        currencyModels.add(new CurrencyModel(80, "MG", "Ar", "Malagasy ariary"));
        currencyModels.add(new CurrencyModel(81, "MK", "ден", "Macedonian denar"));
        currencyModels.add(new CurrencyModel(82, "MM", "K", "Burmese kyat"));
        currencyModels.add(new CurrencyModel(83, "MN", "₮", "Mongolian tugrik"));
        currencyModels.add(new CurrencyModel(84, "MR", "UM", "Mauritanian ouguiya"));
        currencyModels.add(new CurrencyModel(85, "MU", "Rs", "Mauritian rupee"));
        currencyModels.add(new CurrencyModel(86, "MV", "Rf", "Maldivian rufiyaa"));
        currencyModels.add(new CurrencyModel(87, "MW", "MK", "Malawian kwacha"));
        currencyModels.add(new CurrencyModel(88, "MX", "Mex$", "Mexican peso"));
        currencyModels.add(new CurrencyModel(89, "MY", "RM", "Malaysian ringgit"));
        currencyModels.add(new CurrencyModel(90, "MZ", "MT", "Mozambique metical"));
        currencyModels.add(new CurrencyModel(91, "NA", "N$", "Namibian dollar"));
        currencyModels.add(new CurrencyModel(92, "NG", "₦", "Nigerian naira"));
        currencyModels.add(new CurrencyModel(93, "NI", "C$", "Nicaraguan córdoba oro"));
        currencyModels.add(new CurrencyModel(94, "NO", "kr", "Norwegian krone"));
        currencyModels.add(new CurrencyModel(95, "NP", "Rps", "Nepalese rupee"));
        currencyModels.add(new CurrencyModel(96, "NZ", "$", "New Zealand dollar"));
        currencyModels.add(new CurrencyModel(97, "OM", "RO", "Omani rial"));
        currencyModels.add(new CurrencyModel(98, "PA", "B/.", "Panamanian balboa"));
        currencyModels.add(new CurrencyModel(99, "PE", "S/.", "Peruvian sol"));
        currencyModels.add(new CurrencyModel(100, "PG", "K", "Papua New Guinean kina"));
        currencyModels.add(new CurrencyModel(101, "PH", "₱", "Philippine peso"));
        currencyModels.add(new CurrencyModel(102, "PK", "Re.", "Pakistani rupee"));
        currencyModels.add(new CurrencyModel(103, "PL", "zł", "Polish zloty"));
        currencyModels.add(new CurrencyModel(104, "PY", "₲", "Paraguayan guaraní"));
        currencyModels.add(new CurrencyModel(105, "QA", "QR", "Qatari riyal"));
        currencyModels.add(new CurrencyModel(106, "RU", "₽", "Russian ruble"));
        currencyModels.add(new CurrencyModel(107, "SA", "SR", "Saudi riyal"));
        currencyModels.add(new CurrencyModel(108, "SE", "kr", "Swedish krona"));
        currencyModels.add(new CurrencyModel(109, "SG", "S$", "Singapore dollar"));
        currencyModels.add(new CurrencyModel(110, "SY", "£S", "Syrian pound"));
        currencyModels.add(new CurrencyModel(111, "SH", "£", "Saint Helena pound"));
        currencyModels.add(new CurrencyModel(112, "SL", "Le", "Sierra Leonean leone"));
        currencyModels.add(new CurrencyModel(113, "SR", "$", "Surinamese dollar"));
        currencyModels.add(new CurrencyModel(114, "SV", "₡", "Salvadoran colón"));
        currencyModels.add(new CurrencyModel(115, "", "L", "Swazi lilangeni"));
        currencyModels.add(new CurrencyModel(116, "TH", "฿", "Thai baht"));
        currencyModels.add(new CurrencyModel(117, "TN", "DT", "Tunisian dinar"));
        currencyModels.add(new CurrencyModel(118, "TO", "T$", "Tongan pa'anga"));
        currencyModels.add(new CurrencyModel(119, "TR", "₺", "Turkish lira"));
        currencyModels.add(new CurrencyModel(120, "TT", "TT$", "Trinidad And Tobago"));
        currencyModels.add(new CurrencyModel(121, "TW", "NT$", "New Taiwan dollar"));
        currencyModels.add(new CurrencyModel(122, "UA", "₴", "Ukrainian hryvnia"));
        currencyModels.add(new CurrencyModel(123, "UG", "USh", "Ugandan shilling"));
        currencyModels.add(new CurrencyModel(124, "AE", "DH", "United Arab Emirates dirham"));
        currencyModels.add(new CurrencyModel(125, "VN", "₫", "Vietnamese dong"));
        currencyModels.add(new CurrencyModel(126, "", "F", "West African CFA franc"));
        currencyModels.add(new CurrencyModel(127, "YE", "Rl", "Yemeni rial"));
        currencyModels.add(new CurrencyModel(128, "ZA", "R", "South African rand"));
        currencyModels.add(new CurrencyModel(129, "ZM", "K", "Zambian kwacha"));
        return currencyModels;
    }
}
