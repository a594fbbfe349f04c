/*
 * Robolectric tests that drive the member screens of MainActivityFirst against the test server and
 * context held by ClubTestBase. They cover auto-login and OTP login, the profile and its menu, the
 * QR code, the statement and its date search, bill and voucher pages, pay now, the mail items and
 * logout, then the refusals and offline paths. Most tests start from profile(), which logs a
 * registered phone's member in, and then reach each screen through the statement(), openRow() and
 * payNow() helpers. Stored state is checked through Singleton preferences. Where a test swaps the
 * server's answer with answerEverythingWith, it does so only after the screens before it have
 * loaded with the normal data.
 */
package com.fentalin.roshanara;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.fentalin.roshanara.Utils.Singleton;
import com.fentalin.roshanara.view.activity.MainActivityFirst;
import com.fentalin.roshanara.view.base.BaseFragment;
import com.fentalin.roshanara.view.fragment.AccountDetailFragment;
import com.fentalin.roshanara.view.fragment.AccountStatementFragment;
import com.fentalin.roshanara.view.fragment.AutoLoginFragment;
import com.fentalin.roshanara.view.fragment.LadgerDetailFragment;
import com.fentalin.roshanara.view.fragment.LadgerDetailFragment2;
import com.fentalin.roshanara.view.fragment.MainFragment;
import com.fentalin.roshanara.view.fragment.MemberProfileFragment;
import com.fentalin.roshanara.view.fragment.PayNowFragment;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.ResultPoint;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Scanner;

public class MemberTest extends ClubTestBase {

    // ---- the member's screens, each from its start

    @Test
    public void drawerAutoLoginFindsTheMobileAndOpensTheProfile() throws Exception {
        // The phone is registered to member 1001, so the drawer goes straight to the profile
        // instead of the login form; the screen must show the name, category, member id and the
        // debit balance together.
        MainActivityFirst a = profile("+919000000001");
        String screen = text(shown(a).getView());
        for (String s : new String[]{"Asha K Verma", "Category: Life Member", "Member ID: 1001", "Dr. 1442.0"}) {
            assertTrue(screen, screen.contains(s));
        }
        // The member code saved here is what the QR, statement and logout tests later depend on.
        assertEquals("1001", value("membercode"));
        assertEquals("Asha K Verma", a.tvmembername.getText().toString());
        // register.php stored the device (new user 2) as member 1001's: the server now lists it the notice meant for 1001 alone
        assertTrue(get("web/normalnotification.php?id=2").contains("Your statement is ready"));
        // the category reaches register.php as it is, encoded once by Retrofit
        assertEquals("Life Member", server.device("2").get("category").getAsString());
    }

    @Test
    public void memberLoginWithOtpOpensTheProfile() {
        // The login helper registers a phone that no member has, so the drawer shows
        // AutoLoginFragment rather than a profile.
        MainActivityFirst a = loginScreen();
        AutoLoginFragment login = (AutoLoginFragment) shown(a);
        ((EditText) login.getView().findViewById(R.id.et_memberId)).setText("1001");
        Dialog otp = sendOtp(login);
        // No SMS reaches the test, so the code the fragment sent is read from its private otp
        // field and typed back digit by digit.
        enterOtp(otp, ReflectionHelpers.getField(login, "otp"));
        // The whole decor view is searched, so the balance only has to appear somewhere in the
        // window, not just in the fragment view.
        waitFor("profile", () -> shown(a) instanceof MemberProfileFragment && text(a.getWindow().getDecorView()).contains("Dr. 1442.0"));
        assertTrue(text(shown(a).getView()).contains("Member ID: 1001"));
        assertEquals("1001", value("membercode"));
        // After OTP login the device is registered the same way as after auto-login, so user 2
        // carries the same category.
        assertEquals("Life Member", server.device("2").get("category").getAsString());
    }

    @Test
    public void profileMenuShowsSixItemsAndAccountDetailsShowsTheCachedProfile() {
        MainActivityFirst a = profile("+919000000001");
        RecyclerView menu = shown(a).getView().findViewById(R.id.recyclerViewMenu);
        // The menu order matters: the helpers click child 1 for the statement and child 2 for pay
        // now, and the mail test clicks children 3 to 5.
        assertEquals(6, menu.getAdapter().getItemCount());
        assertTrue(text(menu).contains("Account Details\nAccount Statement\nPay Now\nBooking Request\nQuery\nFeedback"));
        click(menu.getChildAt(0));
        // This is checked right after the click with no wait, because the details come from the
        // profile cached during login.
        assertTrue(shown(a) instanceof AccountDetailFragment);
        String screen = text(shown(a).getView());
        for (String s : new String[]{"Asha", "14/02/1978", "Ravi Verma", "asha.verma@mail.example", "9000000001", "12 Lake View", "Harbour Town",
                "0110000001", "50000", "North Province"}) {
            assertTrue(screen, screen.contains(s));
        }
    }

    @Test
    public void qrCodeOfTheMemberCodeInTheToolbarAndTheProfile() throws Exception {
        MainActivityFirst a = profile("+919000000001");
        ImageView onProfile = shown(a).getView().findViewById(R.id.qrCodePic);
        // The code is checked in three places: inline on the profile, in the dialog from the
        // toolbar action, and in the dialog opened by tapping the profile image.
        assertQr("1001", onProfile);
        click(a.action_barcode);
        // dialogWith takes the newest dialog that is still showing and holds the view, so the
        // toolbar dialog and the later profile dialog are each found in turn.
        assertQr("1001", dialogWith(R.id.qrCodePic).findViewById(R.id.qrCodePic));
        click(onProfile);
        assertQr("1001", dialogWith(R.id.qrCodePic).findViewById(R.id.qrCodePic));
    }

    @Test
    public void statementListsTheLedgerAndTheDateSearchKeepsTheRange() {
        MainActivityFirst a = profile("+919000000001");
        RecyclerView rows = statement(a);
        // The list holds four ledger rows: RB-101, BB-102, RC-103 and RB-104.
        assertEquals(4, rows.getAdapter().getItemCount());
        String list = text(rows);
        assertTrue(list, list.contains("Asha K Verma (Life Member)\nMember Id - 1001\nBalance - Dr. 1442.0"));
        assertTrue(list, list.contains("05 January 2024\nRB-101\nDinner\nDr 988.00\nBalance 988.00"));
        // The running balance works backwards: 833.00 after a credit of 1000.00 means the balance
        // stood at 1833.00 after BB-102, up from 988.00 after RB-101.
        assertTrue(list, list.contains("RC-103\nCheque received, thank you\nCr 1000.00\nBalance 833.00"));
        // The calender action opens the date form on the statement screen, and the same view holds
        // the date fields and the submit button.
        click(a.calender);
        View screen = shown(a).getView();
        ((EditText) screen.findViewById(R.id.start_date)).setText("2024-01-10");
        ((EditText) screen.findViewById(R.id.end_date)).setText("2024-01-31");
        click(screen.findViewById(R.id.date_submit));
        // The range 10 to 31 January keeps BB-102 and RC-103 and drops RB-101 from 5 January and
        // RB-104.
        waitFor("search", () -> rows.getAdapter().getItemCount() == 2);
        // The views are measured again so the RecyclerView binds the two new rows before their
        // text is read.
        layout(a);
        list = text(rows);
        assertTrue(list, list.contains("BB-102") && list.contains("RC-103") && !list.contains("RB-101") && !list.contains("RB-104"));
        // an end before the start, on the same day, or none is refused before any request
        for (String end : new String[]{"2024-01-05", "2024-01-10", ""}) {
            // The start date stays at 2024-01-10 from the search above, so each end date is tested
            // against that start.
            click(a.calender);
            ((EditText) screen.findViewById(R.id.end_date)).setText(end);
            click(screen.findViewById(R.id.date_submit));
            Dialog refused = ShadowDialog.getLatestDialog();
            assertTrue(refused.isShowing());
            // The refusal comes as a dialog. It is dismissed at the end of each pass so that the
            // next getLatestDialog returns the new refusal and not this one.
            assertTrue(text(refused.getWindow().getDecorView()).contains("End Date is always greater than Start date"));
            refused.dismiss();
        }
        // The count is still 2, which shows that none of the refused ranges replaced the earlier
        // search result.
        assertEquals(2, rows.getAdapter().getItemCount());
    }

    @Test
    public void startDatePickerReachesTodayAfterAnEarlierStart() {
        MainActivityFirst a = profile("+919000000001");
        statement(a);
        click(a.calender);
        EditText start = shown(a).getView().findViewById(R.id.start_date);
        click(start);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months count from zero, so month 2 is March and the field reads 2024-03-10.
        picker.updateDate(2024, 2, 10);
        click(picker.getButton(DatePickerDialog.BUTTON_POSITIVE));
        assertEquals("2024-03-10", start.getText().toString());
        click(start);
        // Reopening the picker after a March start must still allow every day up to today; the max
        // date is formatted as yyyy-MM-dd to compare it with LocalDate.now().
        long max = ((DatePickerDialog) ShadowDialog.getLatestDialog()).getDatePicker().getMaxDate();
        assertEquals(LocalDate.now().toString(), new SimpleDateFormat("yyyy-MM-dd").format(new Date(max)));
    }

    @Test
    public void billRowOpensItsItemsTaxesAndTotalsAndPrintSavesTheImage() {
        MainActivityFirst a = profile("+919000000001");
        // Child 0 is the RB-101 bill, whose debit of 988.00 appears in the statement.
        click(statement(a).getChildAt(0));
        assertTrue(shown(a) instanceof LadgerDetailFragment);
        View bill = shown(a).getView();
        // The bill's items arrive from a separate request, so the test waits for an item before
        // laying out and reading the page.
        waitFor("bill", () -> text(bill).contains("Garden Salad"));
        layout(a);
        String screen = text(bill);
        for (String s : new String[]{"Garden Salad", "Grilled Fish", "Lime Soda", "Bill No - RB-101", "Bill Date - 05 January 2024", "Example Club"}) {
            assertTrue(screen, screen.contains(s));
        }
        assertEquals("24.00", text(bill.findViewById(R.id.tax1)).trim());
        assertEquals("24.00", text(bill.findViewById(R.id.tax2)).trim());
        assertEquals("20.00", text(bill.findViewById(R.id.totalDiscount)).trim());
        assertEquals(View.GONE, bill.findViewById(R.id.totalCessLayout).getVisibility());
        assertEquals("6.0", text(bill.findViewById(R.id.totalQty)).trim());
        assertEquals("960.0", text(bill.findViewById(R.id.totalAmount)).trim());
        // The totals add up: 960.0 in items plus 24.00 and 24.00 in taxes minus a 20.00 discount
        // gives 988.0, the bill's debit in the statement. The cess row stays hidden because the
        // bill has no cess.
        assertEquals("988.0", text(bill.findViewById(R.id.finalTotal)).trim());
        // without the storage permission print only asks for it
        click(bill.findViewById(R.id.printScreen));
        assertTrue(Arrays.asList(shadowOf(a).getLastRequestedPermission().requestedPermissions).contains(Manifest.permission.WRITE_EXTERNAL_STORAGE));
        // No image row has been inserted, which shows the first print stopped at the permission
        // request.
        assertTrue(shadowOf(context.getContentResolver()).getInsertStatements().isEmpty());
        shadowOf(a.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        // Inserts start from id 0, so the saved image gets the uri ending in 1, which is the uri
        // whose output stream is captured into jpeg.
        shadowOf(context.getContentResolver()).setNextDatabaseIdForInserts(0);
        shadowOf(context.getContentResolver()).registerOutputStream(Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "1"), jpeg);
        click(bill.findViewById(R.id.printScreen));
        assertEquals("Saved to gallery", ShadowToast.getTextOfLatestToast());
        // The row inserted into MediaStore must be typed image/jpeg.
        assertEquals("image/jpeg", shadowOf(context.getContentResolver()).getInsertStatements().get(0).getContentValues().get(MediaStore.MediaColumns.MIME_TYPE));
        // the bill page is written as the JPEG
        View page = ((ViewGroup) bill.findViewById(R.id.scrollView)).getChildAt(0);
        Bitmap saved = BitmapFactory.decodeByteArray(jpeg.toByteArray(), 0, jpeg.size());
        // The decoded image must match the scroll view's child, so the whole bill page is saved
        // and not only the visible part of the screen.
        assertEquals(page.getWidth() + "x" + page.getHeight(), saved.getWidth() + "x" + saved.getHeight());
    }

    @Test
    public void billOfOnlyItsTotalsRowWithFractionalAmountsShowsItsTotals() throws Exception {
        MainActivityFirst a = profile("+919000000001");
        RecyclerView rows = statement(a);
        // a bill whose only detail row is its totals row, with fractional amounts
        answerEverythingWith(200, "{\"Status\":true,\"VoucherNo\":\"RB-101\",\"VoucherAmt\":502.5,\"AccountAmt\":502.5,\"TotalTax1\":12.5,"
                + "\"TotalTax2\":12.5,\"TotalDisc\":22.5,\"BillDetails\":[{\"SrNo\":\"\",\"ItemName\":\"Total\",\"Rate\":\"\",\"Qty\":1,\"Amount\":500}],"
                + "\"CompDetails\":{\"CompName\":\"Example Club\"},\"MemDetails\":{\"MemberCity\":\"Harbour Town\"}}");
        // The answer was swapped after the statement loaded, so only the bill request receives the
        // totals-only body.
        click(rows.getChildAt(0));
        View bill = shown(a).getView();
        brokenAnswered(1);
        assertEquals("1.0", text(bill.findViewById(R.id.totalQty)).trim());
        assertEquals("500.0", text(bill.findViewById(R.id.totalAmount)).trim());
        assertEquals("22.50", text(bill.findViewById(R.id.totalDiscount)).trim());
        // Worked through: 500 plus taxes of 12.5 and 12.5 minus the 22.5 discount gives 502.5.
        // Quantity and amount come from the single totals row, and the discount is shown with two
        // decimals.
        assertEquals("502.5", text(bill.findViewById(R.id.finalTotal)).trim());
        assertTrue(text(bill).contains("Example Club"));
    }

    @Test
    public void billVoucherAndSearchFindTheirDatesUnderALocaleWithOtherDigits() {
        MainActivityFirst a = profile("+919000000001");
        statement(a);
        // Arabic (Egypt) writes its own digits; the server reads dates in ASCII ones
        Locale locale = Locale.getDefault();
        // The locale changes only after login and the statement have loaded, and the finally block
        // restores it so later tests keep the default.
        Locale.setDefault(new Locale("ar", "EG"));
        try {
            String[] shows = {"Garden Salad", "Cheque received"};
            for (int i = 0; i < 2; i++) {
                // Rows 0 and 2 are the RB-101 bill and the RC-103 voucher. openRow waits for the
                // list again after each back step.
                View page = openRow(a, 2 * i);
                String s = shows[i];
                waitFor(s, () -> text(page).contains(s));
                a.getSupportFragmentManager().popBackStackImmediate();
            }
            RecyclerView rows = shown(a).getView().findViewById(R.id.recyclerViewLedgerList);
            waitFor("statement", () -> rows.getAdapter() != null);
            click(a.calender);
            click(shown(a).getView().findViewById(R.id.start_date));
            DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
            // Month 0 is January, so the search starts from 10 January.
            picker.updateDate(2024, 0, 10);
            click(picker.getButton(DatePickerDialog.BUTTON_POSITIVE));
            click(shown(a).getView().findViewById(R.id.date_submit));
            waitFor("search", () -> rows.getAdapter().getItemCount() == 3);
        } finally {
            Locale.setDefault(locale);
        }
    }

    @Test
    public void billAndVoucherRowsDatedInAnotherFormOpenWithoutARequest() throws Exception {
        MainActivityFirst a = profile("+919000000001");
        // a statement whose dates are not in the "05 January 2024" form
        answerEverythingWith(200, "{\"Status\":true,\"LedDetails\":[{\"ActCode\":41001,\"BillNum\":\"RB-101\",\"BillDate\":\"2024-01-05\",\"DrAmount\":988,"
                + "\"CrAmount\":0,\"Balance\":988},{\"ActCode\":41001,\"BillNum\":\"RC-103\",\"BillDate\":\"2024-01-25\",\"DrAmount\":0,\"CrAmount\":1000,\"Balance\":-12}]}");
        statement(a);
        // The bill number decides the page: RB-101 opens the bill screen and RC-103 opens the
        // voucher screen.
        Class<?>[] screens = {LadgerDetailFragment.class, LadgerDetailFragment2.class};
        for (int i = 0; i < 2; i++) {
            openRow(a, i);
            assertTrue(screens[i].isInstance(shown(a)));
            // The shared BaseFragment progress dialog is not showing, so the page did not start a
            // request for a date it could not read.
            assertFalse(BaseFragment.progressDialog.isShowing());
            a.getSupportFragmentManager().popBackStackImmediate();
        }
        // back on the statement, which loads again each time
        brokenAnswered(3);
    }

    @Test
    public void qrTapBeforeTheMemberCodeIsSavedOpensAnEmptyDialog() {
        // a signed-in member whose code was not yet saved for the QR code
        registered("+919000000001");
        // The member code and the login flag are written directly, so the drawer treats the member
        // as signed in and goes to the profile without a login.
        Singleton.getinstance().saveValue(context, "membercode", "1001");
        Singleton.getinstance().saveValue(context, Singleton.Keys.MEMBERLOGINKEY.name(), "1");
        MainActivityFirst a = openMain();
        click(a.llmemberlogin);
        waitFor("profile", () -> shown(a) instanceof MemberProfileFragment && text(shown(a).getView()).contains("Member ID: 1001"));
        click(shown(a).getView().findViewById(R.id.qrCodePic));
        // The dialog still opens, but its image has no drawable.
        assertNull(((ImageView) dialogWith(R.id.qrCodePic).findViewById(R.id.qrCodePic)).getDrawable());
    }

    @Test
    public void receiptRowOpensTheVoucher() {
        MainActivityFirst a = profile("+919000000001");
        // Child 2 is the RC-103 receipt, which opens the voucher page and not the bill page.
        click(statement(a).getChildAt(2));
        assertTrue(shown(a) instanceof LadgerDetailFragment2);
        View voucher = shown(a).getView();
        waitFor("voucher", () -> text(voucher).contains("Cheque received"));
        layout(a);
        String screen = text(voucher);
        // The description and its amount are on consecutive lines, and the total debit repeats the
        // 1000.00.
        assertTrue(screen, screen.contains("Cheque received, thank you\n1000.00"));
        assertTrue(screen, screen.contains("Bill No - RC-103"));
        assertEquals("1000.0", text(voucher.findViewById(R.id.totalDrAmount)).trim());
    }

    @Test
    public void payNowLoadsThePaymentPageWithTheBalanceAndMemberData() {
        MainActivityFirst a = profile("+919000000001");
        String url = payNow(a);
        // The query is form-encoded: spaces become '+', the comma becomes %2C and '@' becomes %40.
        // The amount is the debit balance of 1442.0.
        for (String s : new String[]{"amount=1442.0", "billing_name=Asha+Verma", "billing_address=12+Lake+View%2CSector+4",
                "billing_city=Harbour+Town", "billing_tel=9000000001", "billing_email=asha.verma%40mail.example",
                "member_id=1001", "member_category=Life+Member"}) {
            assertTrue(url, url.contains(s));
        }
    }

    @Test
    public void bookingQueryAndFeedbackSendMails() {
        MainActivityFirst a = profile("+919000000001");
        RecyclerView menu = shown(a).getView().findViewById(R.id.recyclerViewMenu);
        // Each subject reads as the item kind, then "From :", then the member code and name.
        String[] subjects = {"Booking Request From :1001 Asha K Verma", "Query From :1001 Asha K Verma", "Feedback From :1001 Asha K Verma"};
        for (int i = 0; i < 3; i++) {
            click(menu.getChildAt(3 + i));
            // getNextStartedActivity takes each intent off the queue, so each pass reads the mail
            // started by its own click.
            Intent mail = shadowOf(a).getNextStartedActivity();
            assertEquals(Intent.ACTION_SENDTO, mail.getAction());
            assertEquals("mailto:", mail.getDataString());
            assertEquals("it@club.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
            assertEquals(subjects[i], mail.getStringExtra(Intent.EXTRA_SUBJECT));
        }
    }

    @Test
    public void logoutAsksThenClearsTheMemberButKeepsThePhoneRegistration() {
        // The push token is set before login, so the end of the test can show that logout leaves
        // it in place.
        context.getSharedPreferences("neverdel", Context.MODE_PRIVATE).edit().putString("tokenn", "token-1").commit();
        MainActivityFirst a = profile("+919000000001");
        click(a.logout);
        // button2 is the dialog's negative button; declining leaves the member signed in, as the
        // kept member code shows.
        ShadowDialog.getLatestDialog().findViewById(android.R.id.button2).performClick();
        assertEquals("1001", value("membercode"));
        ((DrawerLayout) a.findViewById(R.id.drawer_layout)).openDrawer(GravityCompat.START, false);
        click(a.rllogout);
        // button1 confirms the logout from the drawer's logout row.
        ShadowDialog.getLatestDialog().findViewById(android.R.id.button1).performClick();
        assertTrue(shown(a) instanceof AutoLoginFragment);
        assertEquals("Member Login", a.tvmembername.getText().toString());
        for (String key : new String[]{"membercode", "fmemcode", "memName", Singleton.Keys.MEMBERPROFILEDATA.name(),
                Singleton.Keys.ACCOUNTBALANCEDATA.name(), Singleton.Keys.ACCOUNTSTATEMENTDATA.name(), Singleton.Keys.MEMBERLOGINKEY.name()}) {
            // Each cleared key must read as an empty string, not as missing data from a stale
            // copy.
            assertEquals(key, "", value(key));
        }
        // The phone registration kept in the notdel preferences survives, as do the token, the
        // authenticated number and USER_ID.
        assertEquals("1", context.getSharedPreferences("notdel", Context.MODE_PRIVATE).getString("user_id", ""));
        assertEquals("+919000000001", context.getSharedPreferences("notdel", Context.MODE_PRIVATE).getString("phn_reg", ""));
        assertEquals("token-1", Singleton.getinstance().getToken(context));
        assertEquals("+919000000001", Singleton.getinstance().getAuthenticatedNumber(context));
        assertEquals("1", value(Singleton.Keys.USER_ID.name()));
    }

    // ---- the rules, branches and error paths they rest on

    @Test
    public void loginRefusesEmptyFieldsUnknownMembersMismatchedMobilesAndAWrongOtp() {
        MainActivityFirst a = loginScreen();
        AutoLoginFragment login = (AutoLoginFragment) shown(a);
        View screen = login.getView();
        click(screen.findViewById(R.id.btn_verifyMobile));
        // With both fields empty, the toast appears right away without waiting, so the check
        // happens before any request.
        assertEquals("Please enter Registered Mobile No or Member Id", ShadowToast.getTextOfLatestToast());
        // Each entry gives the member id, the mobile number and the expected toast. Member 1003
        // has no mobile, 9000000002 belongs to another member, and 9000000077 is unknown.
        String[][] refused = {{"1003", "", "No mobile number is registered for this member"},
                {"1001", "9000000002", "Mobile number does not match the member"},
                {"", "9000000077", "Mobile number is not registered"}};
        for (String[] r : refused) {
            ((EditText) screen.findViewById(R.id.et_memberId)).setText(r[0]);
            ((EditText) screen.findViewById(R.id.edt_mobileNo)).setText(r[1]);
            click(screen.findViewById(R.id.btn_verifyMobile));
            // These refusals need the server's answer, so the test waits for the toast instead of
            // reading it at once.
            waitFor(r[2], () -> r[2].equals(ShadowToast.getTextOfLatestToast()));
        }
        ((EditText) screen.findViewById(R.id.et_memberId)).setText("");
        ((EditText) screen.findViewById(R.id.edt_mobileNo)).setText("9000000001");
        Dialog otp = sendOtp(login);
        // Five digits leave the sixth box empty, and the result is the enter-OTP prompt rather
        // than a wrong-code message.
        enterOtp(otp, "12345");
        assertEquals(context.getString(R.string.enter_otp), ShadowToast.getTextOfLatestToast());
        String sent = ReflectionHelpers.getField(login, "otp");
        // This picks a six-digit code that is sure to differ from the one that was sent.
        enterOtp(otp, sent.equals("123456") ? "654321" : "123456");
        assertEquals("Invalid OTP", ShadowToast.getTextOfLatestToast());
        assertTrue(shown(a) instanceof AutoLoginFragment);
        assertEquals("", value("membercode"));
    }

    @Test
    public void loginWhoseRegistrationTheServerRefusesLogsNobodyIn() throws Exception {
        MainActivityFirst a = loginScreen();
        AutoLoginFragment login = (AutoLoginFragment) shown(a);
        ((EditText) login.getView().findViewById(R.id.et_memberId)).setText("1001");
        Dialog otp = sendOtp(login);
        // The refusal body is set after the OTP was sent, so sending still works and only the
        // later requests receive it.
        answerEverythingWith(200, "{\"status\":\"false\",\"message\":\"Email already registered\"}");
        enterOtp(otp, ReflectionHelpers.getField(login, "otp"));
        brokenAnswered(2); // the profile, then register.php
        assertEquals("Email already registered", ShadowToast.getTextOfLatestToast());
        assertTrue(shown(a) instanceof AutoLoginFragment);
        assertEquals("", value("membercode"));
    }

    @Test
    public void creditBalanceShowsCrAndPaysNothing() {
        MainActivityFirst a = profile("+919000000002");
        assertTrue(text(shown(a).getView()).contains("Balance:Cr. 420.0"));
        // A credit balance pays nothing. The '&' after the 0 pins the amount to exactly 0 and not,
        // for example, 0.5.
        assertTrue(payNow(a).contains("amount=0&"));
    }

    @Test
    public void offlineTheProfileShowsItsCachedCopyAndTheStatementOffersRetry() {
        MainActivityFirst a = profile("+919000000001");
        server.stop();
        // With the server stopped and no active network, the profile comes from its cached copy
        // and the statement shows its no-connection layout.
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        click(a.llmemberlogin);
        String screen = text(shown(a).getView());
        assertTrue(screen, screen.contains("Asha K Verma") && screen.contains("Category: Life Member") && screen.contains("Dr. 1442.0"));
        click(((RecyclerView) shown(a).getView().findViewById(R.id.recyclerViewMenu)).getChildAt(1));
        assertTrue(shown(a) instanceof AccountStatementFragment);
        assertEquals(View.VISIBLE, shown(a).getView().findViewById(R.id.noIntenetConnectedLayout).getVisibility());
        assertEquals(View.GONE, shown(a).getView().findViewById(R.id.ledgesListDataLayout).getVisibility());
    }

    @Test
    public void autoLoginWithTheServerDownLeavesNoMember() {
        registered("+919000000001");
        MainActivityFirst a = openMain();
        server.stop();
        click(a.llmemberlogin);
        // The activity's own progress dialog is read through reflection; once it closes, the
        // failed request has ended.
        waitFor("request failed", () -> !((Dialog) ReflectionHelpers.getField(a, "progressDialog")).isShowing());
        assertTrue(shown(a) instanceof MainFragment);
        assertEquals("", value("membercode"));
        assertEquals("Member Login", a.tvmembername.getText().toString());
    }

    // ---- helpers

    /** Logs the registered phone's member in from the drawer and waits for the profile with its balance. */
    private MainActivityFirst profile(String phone) {
        registered(phone);
        MainActivityFirst a = openMain();
        ((DrawerLayout) a.findViewById(R.id.drawer_layout)).openDrawer(GravityCompat.START, false);
        click(a.llmemberlogin);
        // (?s) lets '.' cross line breaks, so the profile counts as loaded once "Member ID" is
        // followed somewhere by "Dr. " or "Cr. ", a balance of either sign.
        waitFor("profile", () -> shown(a) instanceof MemberProfileFragment && text(shown(a).getView()).matches("(?s).*Member ID.*(Dr|Cr)\\. .*"));
        // The final layout gives the menu's RecyclerView its children before callers click them by
        // position.
        layout(a);
        return a;
    }

    /** The login screen, as the drawer opens it for a phone no member has. */
    private MainActivityFirst loginScreen() {
        registered("+919000000077");
        MainActivityFirst a = openMain();
        click(a.llmemberlogin);
        waitFor("login screen", () -> shown(a) instanceof AutoLoginFragment);
        return a;
    }

    private Dialog sendOtp(AutoLoginFragment login) {
        click(login.getView().findViewById(R.id.btn_verifyMobile));
        // The dialog is looked up only after the fragment holds its generated code, so the send
        // request has finished.
        waitFor("otp dialog", () -> ReflectionHelpers.getField(login, "otp") != null);
        return dialogWith(R.id.edt_1);
    }

    private static void enterOtp(Dialog dialog, String otp) {
        // There are six boxes: a shorter code leaves the remaining boxes empty, and a longer one
        // is cut to six digits.
        int[] ids = {R.id.edt_1, R.id.edt_2, R.id.edt_3, R.id.edt_4, R.id.edt_5, R.id.edt_6};
        for (int i = 0; i < ids.length; i++) {
            ((EditText) dialog.findViewById(ids[i])).setText(i < otp.length() ? otp.substring(i, i + 1) : "");
        }
        click(dialog.findViewById(R.id.btn_verifyMobile));
    }

    private RecyclerView statement(MainActivityFirst a) {
        click(((RecyclerView) shown(a).getView().findViewById(R.id.recyclerViewMenu)).getChildAt(1));
        assertTrue(shown(a) instanceof AccountStatementFragment);
        RecyclerView rows = shown(a).getView().findViewById(R.id.recyclerViewLedgerList);
        // An adapter on the list means the first statement answer has been bound.
        waitFor("statement", () -> rows.getAdapter() != null);
        layout(a);
        return rows;
    }

    /** Opens this row of the statement shown, once its list has come, and returns the page it opens. */
    private View openRow(MainActivityFirst a, int row) {
        // The list is looked up again on each call because going back rebuilds the statement view.
        RecyclerView rows = shown(a).getView().findViewById(R.id.recyclerViewLedgerList);
        waitFor("statement", () -> rows.getAdapter() != null);
        layout(a);
        click(rows.getChildAt(row));
        return shown(a).getView();
    }

    private String payNow(MainActivityFirst a) {
        click(((RecyclerView) shown(a).getView().findViewById(R.id.recyclerViewMenu)).getChildAt(2));
        assertTrue(shown(a) instanceof PayNowFragment);
        WebView web = shown(a).getView().findViewById(R.id.webView);
        // The page is found by the WebView's last loaded URL, which holds the whole query string
        // the tests search.
        waitFor("payment page", () -> shadowOf(web).getLastLoadedUrl() != null);
        return shadowOf(web).getLastLoadedUrl();
    }

    /** Decodes the shown QR code; ZXing also reads a transposed code, but then finds its bottom-left finder above the top-right one. */
    private static void assertQr(String code, ImageView view) throws Exception {
        Bitmap b = ((BitmapDrawable) view.getDrawable()).getBitmap();
        int n = b.getWidth();
        // The bitmap is taken as square, n by n, and copied into a white buffer 40 pixels larger.
        // The offset 20 * w + 20 puts its corner at (20, 20), leaving a 20-pixel quiet zone on
        // every side; for n = 300 the buffer is 340 by 340.
        int w = n + 40;
        int[] pixels = new int[w * w];
        Arrays.fill(pixels, Color.WHITE);
        b.getPixels(pixels, 20 * w + 20, w, 0, 0, n, n);
        Result r = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(w, w, pixels))));
        assertEquals(code, r.getText());
        ResultPoint[] p = r.getResultPoints();
        // ZXing returns the finder points as bottom-left, top-left, top-right, so p[0] must lie
        // below p[2].
        assertTrue("transposed QR code", p[0].getY() > p[2].getY());
    }

    private static Dialog dialogWith(int id) {
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        // The search runs from the newest dialog back, skipping dismissed ones, so a stale dialog
        // holding the same id is not picked.
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            if (dialogs.get(i).isShowing() && dialogs.get(i).findViewById(id) != null) return dialogs.get(i);
        }
        throw new AssertionError("no dialog shows " + id);
    }

    /** Clicks and lets the main looper run, which also re-arms ButterKnife's one-click-per-frame guard. */
    private static void click(View view) {
        // performClick returns true only when a listener handled the click, so a view with no
        // listener fails here.
        assertTrue(view.performClick());
        waitFor("click", () -> true);
    }

    private static void layout(MainActivityFirst a) {
        View root = a.getWindow().getDecorView();
        // An exact 1080 by 1920 measure gives views real sizes, which the RecyclerView needs to
        // lay out children and the JPEG check needs for its width and height.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
    }

    private String value(String key) {
        // Cleared or never-saved keys are expected to come back as an empty string, as the logout
        // and refusal tests assume.
        return Singleton.getinstance().getValue(context, key);
    }

    private String get(String path) throws Exception {
        try (InputStream in = new URL(server.url() + path).openStream()) {
            // The \A delimiter matches only the start of input, so next() returns the whole
            // response body as one token.
            return new Scanner(in, "UTF-8").useDelimiter("\\A").next();
        }
    }
}
