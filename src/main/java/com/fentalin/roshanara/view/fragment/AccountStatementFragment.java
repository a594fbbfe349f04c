/*
 * Shows a member's ledger entries in a list and lets the user request a statement for a chosen
 * date range. On creation it binds the views, configures the activity toolbar, fills both date
 * fields with today's date, reads optional Name, Category, MemberId and Balance arguments, and
 * asks AccountStatementPresenterImpl for the stored member's statement when the device is online.
 * The toolbar's calendar button opens the date search panel. The presenter reports back through
 * setAccountStatements, which caches the response and fills the RecyclerView with a
 * LedgeListAdapter. Submitting the search panel checks the range and calls the presenter's search;
 * when offline, a retry layout appears whose button recreates the fragment with the same
 * arguments.
 */
package com.fentalin.roshanara.view.fragment;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;
import com.fentalin.roshanara.R;
import com.fentalin.roshanara.Utils.Singleton;
import com.fentalin.roshanara.adapter.LedgeListAdapter;
import com.fentalin.roshanara.interfaces.OnBackPressedListener;
import com.fentalin.roshanara.model.accountstatement.AccountStatementsResponse;
import com.fentalin.roshanara.presenter.AccountStatementPresenter;
import com.fentalin.roshanara.presenter.AccountStatementPresenterImpl;
import com.fentalin.roshanara.receiver.ConnectivityReceiverNew;
import com.fentalin.roshanara.view.activity.MainActivityFirst;
import com.fentalin.roshanara.view.base.BaseFragment;
import com.fentalin.roshanara.view.viewinterfaces.AccountStatementView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class AccountStatementFragment extends BaseFragment implements AccountStatementView, OnBackPressedListener {
    String chek_date;
    @BindView(R.id.start_date)
    EditText startDate;
    @BindView(R.id.input_start_date)
    TextInputLayout inputStartDate;
    @BindView(R.id.end_date)
    EditText endDate;
    @BindView(R.id.input_end_date)
    TextInputLayout inputEndDate;
    @BindView(R.id.date_submit)
    Button dateSubmit;
    @BindView(R.id.ledger_lay)
    RelativeLayout ledgerLay;
    Unbinder unbinder;
    @BindView(R.id.search_lay)
    LinearLayout searchLay;
    @BindView(R.id.recyclerViewLedgerList)
    RecyclerView recyclerViewLedgerList;
    private Date date;
    private String current_date;
    private String start_date_value;
    private String end_date_value;
    private int cur;
    Calendar calendar;
    public int year, month, day;
    private static final int DATE_PICKER_FROM = 100;
    private static final int DATE_PICKER_TO = 101;
    DatePickerDialog.OnDateSetListener ondate = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
            AccountStatementFragment.this.year = year;
            AccountStatementFragment.this.month = month;
            AccountStatementFragment.this.day = dayOfMonth;
            showDate(AccountStatementFragment.this.year, AccountStatementFragment.this.month + 1, AccountStatementFragment.this.day, "start");

            Toast.makeText(getActivity(), String.valueOf(year) + "-"
                    + String.valueOf(month) + "-" + String.valueOf(dayOfMonth), Toast.LENGTH_LONG).show();
        }

    };
    /**
     * Backs the start date field. The picker opens at this calendar's value, and its listener
     * writes the chosen day back here before reformatting the field, so reopening the picker
     * starts from the last choice.
     */
    Calendar myCalendar;
    /**
     * Plays the same role for the end date field, independently of myCalendar.
     */
    Calendar myCalendar1;

    @BindView(R.id.noInternetImage)
    ImageView noInternetImage;
    @BindView(R.id.retryBtn)
    Button retryBtn;
    @BindView(R.id.noIntenetConnectedLayout)
    LinearLayout noIntenetConnectedLayout;
    @BindView(R.id.ledgesListDataLayout)
    RelativeLayout ledgesListDataLayout;
    @BindView(R.id.noDataText)
    TextView noDataText;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.layout_account_statement_fragment, container, false);
        // Binding must come before getStyartDate and endDateSet, which write into startDate and
        // endDate straight away.
        unbinder = ButterKnife.bind(this, view);
        setToolbar();

        calendar = Calendar.getInstance();
        year = calendar.get(Calendar.YEAR);
        month = calendar.get(Calendar.MONTH);
        day = calendar.get(Calendar.DAY_OF_MONTH);
        myCalendar = Calendar.getInstance();
        myCalendar1 = Calendar.getInstance();
        chek_date = "0";
        // Each call fills its field from its own calendar, which starts at the current moment, and
        // attaches that field's picker listener.
        getStyartDate();
        endDateSet();
        MainActivityFirst.getInstance().tvnoticeboard.setText("Notice Board");
        MainActivityFirst.getInstance().ivnoticeboard.setImageDrawable(getResources().getDrawable(R.drawable.noticeboard));
        // The four arguments are only passed on to LedgeListAdapter and to the replacement
        // fragment on retry. Without arguments they stay null.
        if (getArguments() != null) {
            Name = getArguments().getString("Name");
            Category = getArguments().getString("Category");
            MemberId = getArguments().getString("MemberId");
            Balance = getArguments().getString("Balance");
        }
        // The layout manager is set before the presenter can deliver data, so the adapter
        // installed later has a layout to use.
        setRecyclerView();
        // The presenter is kept in a field because the search submit and the initial fetch share
        // it.
        presenter = new AccountStatementPresenterImpl(getActivity(), this);
        // The member code comes from the Singleton store under the plain key membercode, not one
        // of the Keys constants.
        if (ConnectivityReceiverNew.isConnected()){
            presenter.getAccountStatements(Singleton.getinstance().getValue(getActivity(),
                    "membercode"),true);
        }else {
            // When offline, the list area is hidden and the retry layout is shown, and only
            // retryBtn can trigger another attempt.
            ledgesListDataLayout.setVisibility(View.GONE);
            noIntenetConnectedLayout.setVisibility(View.VISIBLE);
            showSnackAlert(recyclerViewLedgerList, getString(R.string.dialog_message_no_internet));
        }

        return view;
    }

   /**
    * Writes myCalendar into the start field, then installs a click listener that opens a
    * DatePickerDialog on myCalendar's current value. The listener receives a zero-based month, as
    * Calendar.MONTH expects, so picking the third month stores 2 and the label shows 03.
    */
   void getStyartDate(){
       updateLabel();
       final DatePickerDialog.OnDateSetListener date = new DatePickerDialog.OnDateSetListener() {
           @Override
           public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
               myCalendar.set(Calendar.YEAR, year);
               myCalendar.set(Calendar.MONTH, monthOfYear);
               myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
               updateLabel();
           }
       };

       startDate.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View v) {
               DatePickerDialog dp = new DatePickerDialog(getActivity(), date, myCalendar.get(Calendar.YEAR),
                       myCalendar.get(Calendar.MONTH), myCalendar.get(Calendar.DAY_OF_MONTH));
               // The latest selectable day is today.
               dp.getDatePicker().setMaxDate(System.currentTimeMillis()-1000);
               dp.show();
           }
       });

   }


    /**
     * Formats with the yyyy-MM-dd pattern that onViewClicked parses. This formatter uses the
     * device's default locale, while the submit parser uses Locale.US.
     */
    private void updateLabel() {
        String myFormat = "yyyy-MM-dd";
        SimpleDateFormat sdf = new SimpleDateFormat(myFormat);

        startDate.setText(sdf.format(myCalendar.getTime()));


    }

    /**
     * Mirrors getStyartDate for the end field using myCalendar1. Its picker sets no maximum date,
     * so an end date after today can be chosen.
     */
    void endDateSet(){
        updateLabel1();
        final DatePickerDialog.OnDateSetListener date = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                myCalendar1.set(Calendar.YEAR, year);
                myCalendar1.set(Calendar.MONTH, monthOfYear);
                myCalendar1.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                updateLabel1();
            }
        };

        endDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new DatePickerDialog(getActivity(), date, myCalendar1.get(Calendar.YEAR),
                        myCalendar1.get(Calendar.MONTH), myCalendar1.get(Calendar.DAY_OF_MONTH)).show();
            }
        });

    }

    /**
     * Writes myCalendar1 into the end field using the same yyyy-MM-dd pattern.
     */
    private void updateLabel1() {
        String myFormat = "yyyy-MM-dd";
        SimpleDateFormat sdf = new SimpleDateFormat(myFormat);

        endDate.setText(sdf.format(myCalendar1.getTime()));


    }







    private void clickOnStartAndEndDate() {
        showDate(year, month + 1, day, "start");
        startDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                cur = DATE_PICKER_FROM;
                String dateString = startDate.getText().toString().trim();

                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                try {
                    date = sdf.parse(dateString);
                    System.out.println(date);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                Calendar cal = Calendar.getInstance();
                cal.setTime(date);

                int year = cal.get(Calendar.YEAR);
                int month = cal.get(Calendar.MONTH);
                int day = cal.get(Calendar.DAY_OF_MONTH);
                Log.e("dateee", year + "-" + month +"-"+day);


                Log.e("curfrom", String.valueOf(cur));
                showDatePicker(year, month, day, DATE_PICKER_FROM);
            }
        });
        endDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String dateString = endDate.getText().toString().trim();

                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                try {
                    date = sdf.parse(dateString);
                    System.out.println(date);
                } catch (ParseException e) {
                    e.printStackTrace();
                }

                calendar.setTime(date);
                cur = DATE_PICKER_TO;
                Log.e("curto", String.valueOf(cur));

                int year = calendar.get(Calendar.YEAR);
                int month = calendar.get(Calendar.MONTH);
                int day = calendar.get(Calendar.DAY_OF_MONTH);

            }
        });
    }

    private void showDate(int year, int month, int day, String mode) {
        SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd");
        current_date = inputFormat.format(calendar.getTime());
        startDate.setText(current_date);
        endDate.setText(startDate.getText().toString());
    }

    /**
     * Member details taken from the arguments, passed to the list adapter and to the recreated
     * fragment on retry.
     */
    String Name;
    String Category;
    String MemberId;
    String Balance;
    /**
     * Created in onCreateView, so it is null until the view exists.
     */
    AccountStatementPresenter presenter;

    /**
     * Sets the activity's toolbar for this screen: the title reads Account Statement and the
     * calendar button is shown, while the notice board and notification list are hidden.
     * setOnClickListener replaces any earlier calendar listener, so the button acts on this
     * instance's panels.
     */
    private void setToolbar() {
        MainActivityFirst.getInstance().noticeBoard.setVisibility(View.GONE);
        MainActivityFirst.getInstance().title.setVisibility(View.VISIBLE);
        MainActivityFirst.getInstance().title.setText("Account Statement");
        MainActivityFirst.getInstance().logout.setVisibility(View.VISIBLE);
        MainActivityFirst.getInstance().action_barcode.setVisibility(View.VISIBLE);
        MainActivityFirst.getInstance().notificationList.setVisibility(View.GONE);
        MainActivityFirst.getInstance().notLogout.setVisibility(View.VISIBLE);
        MainActivityFirst.getInstance().rllogout.setVisibility(View.VISIBLE);
        MainActivityFirst.getInstance().calender.setVisibility(View.VISIBLE);

        MainActivityFirst.getInstance().calender.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only switches panels. No request is made until the submit button is pressed.
                ledgerLay.setVisibility(View.GONE);
                searchLay.setVisibility(View.VISIBLE);
            }
        });
    }

    private void setRecyclerView(){
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerViewLedgerList.setLayoutManager(linearLayoutManager);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Called by the presenter with the server response. The response is cached as JSON under
     * ACCOUNTSTATEMENTDATA before its status is checked, so a failed response also replaces the
     * cached copy. A true status shows the ledger panel, hides the search panel and installs a new
     * adapter; a false status only shows errMsg and leaves the current list as it is.
     */
    @Override
    public void setAccountStatements(AccountStatementsResponse accountStatementsResponse) {
        Gson gson = new Gson();
        String accStatement = gson.toJson(accountStatementsResponse, AccountStatementsResponse.class);
        Singleton.getinstance().saveValue(getActivity(), Singleton.Keys.ACCOUNTSTATEMENTDATA.name(),accStatement);
        try {
            // getStatus returns a Boolean. A null status makes the equals call below throw, and
            // the catch block logs it instead of letting it escape.
            Boolean status = accountStatementsResponse.getStatus();
            String errMsg = accountStatementsResponse.getErrMsg();

            if (status.equals(true)){
                recyclerViewLedgerList.setVisibility(View.VISIBLE);
                searchLay.setVisibility(View.GONE);
                ledgerLay.setVisibility(View.VISIBLE);
                FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                // The raw cast needs getLedDetails to return an ArrayList. Any other List type
                // throws ClassCastException, which the catch below handles.
                LedgeListAdapter ledgeListAdapter = new LedgeListAdapter(getActivity(),
                        Name, Category, MemberId, Balance,
                        (ArrayList) accountStatementsResponse.getLedDetails(),
                        fragmentManager);
                recyclerViewLedgerList.setAdapter(ledgeListAdapter);
            }else {
                // Concatenating with an empty string turns a null errMsg into the text null
                // instead of failing.
                Toast.makeText(getActivity(), ""+errMsg, Toast.LENGTH_LONG).show();
            }

        } catch (Exception e) {
            e.printStackTrace();
            Log.e("error", e.getMessage());
        }
    }

    /**
     * Shows a short red snackbar with white text on the activity's content root,
     * android.R.id.content.
     */
    private void showSnackAlert(View view,String message){
        Snackbar snackbar = Snackbar.make(getActivity().findViewById(android.R.id.content), message, Snackbar.LENGTH_SHORT);
        View snackbarView = snackbar.getView();
        snackbarView.setBackgroundColor(Color.RED);
        // snackbar_text is the Material library's id for the message TextView. It is recolored
        // white to stand out against the red background.
        TextView textView = snackbarView.findViewById(com.google.android.material.R.id.snackbar_text);
        textView.setTextColor(Color.WHITE);
        snackbar.show();
    }

    /**
     * Submit handler for the search panel. It parses both fields with the Locale.US formatter and,
     * for a valid range, hides the panel and asks the presenter to search for the stored member
     * code.
     */
    @OnClick(R.id.date_submit)
    public void onViewClicked() {

        String dateBefore = startDate.getText().toString();
        String dateAfter = endDate.getText().toString();

        // Locale.US keeps the dates sent to the server in ASCII digits.
        SimpleDateFormat myFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);


        // Either date stays null if its field fails to parse. The empty catch then leaves the null
        // checks below to route the user to the error dialog.
        Date date1 = null;
        Date date2 = null;

        try {
            date1 = myFormat.parse(dateBefore);
            date2 = myFormat.parse(dateAfter);
        } catch (ParseException e) {

        }



        // The end date must be strictly after the start. Choosing the same day for both, or a date
        // that does not parse, shows the error dialog.
        if(date1 != null && date2 != null && date2.compareTo(date1) > 0 ){

            searchLay.setVisibility(View.GONE);
            // The dates are formatted again with the same formatter, so the search receives
            // yyyy-MM-dd strings built from the parsed values.
            String start_date_value = myFormat.format(date1);
            String end_date_value =  myFormat.format(date2);
            // If the device is offline at submit time, the retry layout replaces both panels, and
            // the user has to press retryBtn to reload.
            if (ConnectivityReceiverNew.isConnected()){
                presenter.getAccountStatementsSearch(true,
                        Singleton.getinstance().getValue(getActivity(), "membercode"),start_date_value,end_date_value);
            }else {
                noIntenetConnectedLayout.setVisibility(View.VISIBLE);
                searchLay.setVisibility(View.GONE);
                ledgerLay.setVisibility(View.GONE);
                showSnackAlert(recyclerViewLedgerList, getString(R.string.dialog_message_no_internet));
            }

        } else {
            // Both buttons only close the dialog, and the search panel stays open so the dates can
            // be corrected.
            new AlertDialog.Builder(getActivity())
                    .setTitle("Error")
                    .setMessage("End Date is always greater than Start date")


                    // The dialog is automatically dismissed when a dialog button is clicked.
                    .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    })

                    .setNegativeButton(android.R.string.no, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    })

                    .show();
        }


    }

    private void showDatePicker(int year, int month, int day, int mode) {
        Bundle b = new Bundle();
        b.putInt("Year", year);
        b.putInt("Month", month);
        b.putInt("Day", day);
        b.putInt("Date", mode);
        DatePickerDialogFragment newFragment = new DatePickerDialogFragment();
        newFragment.setArguments(b);

        newFragment.setCallBack(ondate);
        newFragment.show(getActivity().getFragmentManager(),
                "fragment_date_picker");
    }

    /**
     * Back first closes the search panel and returns to the ledger. Only when the panel is already
     * hidden does it replace this screen with MemberProfileFragment, without adding to the back
     * stack.
     */
    @Override
    public void onBackPressed() {
        Fragment fragment;
        if (searchLay.getVisibility() == View.VISIBLE){
            searchLay.setVisibility(View.GONE);
            ledgerLay.setVisibility(View.VISIBLE);
        }else {
            fragment = new MemberProfileFragment();
            getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.container_main, fragment).commit();
        }

    }

    /**
     * The date_submit id is also bound to the no-argument handler above, which does the submit
     * work, so its case here does nothing. retryBtn replaces this fragment with a new
     * AccountStatementFragment carrying the same four arguments, and that fragment's onCreateView
     * runs the connectivity check and fetch again.
     */
    @OnClick({R.id.date_submit, R.id.retryBtn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.date_submit:
                break;
            case R.id.retryBtn:
                Fragment fragment = new AccountStatementFragment();
                Bundle bundle = new Bundle();
                bundle.putString("Name", Name);
                bundle.putString("Category", Category);
                bundle.putString("MemberId", MemberId);
                bundle.putString("Balance", Balance);
                fragment.setArguments(bundle);
                getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.container_main, fragment).commit();
                break;
        }
    }
}
