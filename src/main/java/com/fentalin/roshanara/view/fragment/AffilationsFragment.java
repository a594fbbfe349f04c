/*
 * Runs a three-level cascade: onCreateView asks the affiliations presenter for countries, and each
 * list callback fills its spinner and then resets every level below with an empty list. A spinner
 * selection asks for the next level by the chosen item's code, and a city selection asks the club
 * list presenter for that city's clubs. The stored lists match what the spinners and club list
 * show, item for item, so positions from the listeners index them directly. Back replaces this
 * screen with MainFragment.
 */
package com.fentalin.roshanara.view.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fentalin.roshanara.R;
import com.fentalin.roshanara.Utils.Singleton;
import com.fentalin.roshanara.adapter.ClubListAdapter;
import com.fentalin.roshanara.interfaces.OnBackPressedListener;
import com.fentalin.roshanara.model.affilations.AffilationsDataItem;
import com.fentalin.roshanara.model.affilations.ClubListDataItem;
import com.fentalin.roshanara.presenter.AffilationsPresenter;
import com.fentalin.roshanara.presenter.AffilationsPresenterImpl;
import com.fentalin.roshanara.presenter.ClubListPresenter;
import com.fentalin.roshanara.presenter.ClubListPresenterImpl;
import com.fentalin.roshanara.receiver.ConnectivityReceiverNew;
import com.fentalin.roshanara.view.activity.MainActivityFirst;
import com.fentalin.roshanara.view.base.BaseFragment;
import com.fentalin.roshanara.view.viewinterfaces.AffilationsView;
import com.fentalin.roshanara.view.viewinterfaces.ClubListView;

import java.util.ArrayList;
import java.util.List;

/**
 * Affiliated clubs: country, state and city spinners, each selection loading the next level, and
 * the clubs of the chosen city. A new list clears the levels below it.
 */
public class AffilationsFragment extends BaseFragment implements AffilationsView, ClubListView,
        ClubListAdapter.OnItemClickListener, AdapterView.OnItemSelectedListener, OnBackPressedListener {

    private Spinner countrySpinner, stateSpinner, citySpinner;
    private RecyclerView rvClubList;
    /**
     * Each list matches its spinner's adapter item for item; onItemSelected indexes it by spinner
     * position, so it is replaced whenever that spinner is refilled.
     */
    private List<AffilationsDataItem> countries, states, cities;
    /**
     * Backs the current ClubListAdapter, so click positions from that adapter index it directly.
     */
    private List<ClubListDataItem> clubList;
    AffilationsPresenter affilationsPresenter;
    ClubListPresenter clubListPresenter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_affilations_fragment, container, false);
        countrySpinner = view.findViewById(R.id.countrySpinner);
        stateSpinner = view.findViewById(R.id.stateSpinner);
        citySpinner = view.findViewById(R.id.citySpinner);
        rvClubList = view.findViewById(R.id.rvClubList);
        rvClubList.setLayoutManager(new LinearLayoutManager(getActivity()));
        countrySpinner.setOnItemSelectedListener(this);
        stateSpinner.setOnItemSelectedListener(this);
        citySpinner.setOnItemSelectedListener(this);
        // Both presenters report back through this fragment's view callbacks.
        affilationsPresenter = new AffilationsPresenterImpl(getActivity(), this);
        clubListPresenter = new ClubListPresenterImpl(getActivity(), this);

        setToolbar();
        MainActivityFirst.getInstance().tvnoticeboard.setText("Notice Board");
        MainActivityFirst.getInstance().ivnoticeboard.setImageDrawable(getResources().getDrawable(R.drawable.noticeboard));

        // When offline, only a toast shows: no list is requested, and the spinners get no adapters
        // until the screen is created again.
        if (ConnectivityReceiverNew.isConnected()) {
            affilationsPresenter.getCountryList("CountryList");
        } else {
            showError(getString(R.string.dialog_message_no_internet));
        }
        return view;
    }

    private void setToolbar() {
        MainActivityFirst.getInstance().setTitle("Affiliations");
        // Member-only controls show only when the stored login flag equals "1"; any other value
        // hides all three of them.
        int visibility = Singleton.getinstance().getValue(getContext(), Singleton.Keys.MEMBERLOGINKEY.name()).equals("1") ? View.VISIBLE : View.GONE;
        MainActivityFirst.getInstance().logout.setVisibility(visibility);
        MainActivityFirst.getInstance().rllogout.setVisibility(visibility);
        MainActivityFirst.getInstance().action_barcode.setVisibility(visibility);
        MainActivityFirst.getInstance().notificationList.setVisibility(View.VISIBLE);
        MainActivityFirst.getInstance().calender.setVisibility(View.GONE);
    }

    /**
     * Builds the spinner rows from item names in list order, keeping each position aligned with
     * the list the caller stores.
     */
    private void fill(Spinner spinner, List<AffilationsDataItem> list) {
        List<String> names = new ArrayList<>();
        for (AffilationsDataItem item : list) {
            names.add(item.getName());
        }
        ArrayAdapter<String> adapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_item, names);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(adapter);
    }

    @Override
    public void setCountryList(List<AffilationsDataItem> list) {
        // Stored before fill, because setting an adapter with items can fire onItemSelected for
        // position 0, which reads countries.
        countries = list;
        fill(countrySpinner, list);
        // Chains downward: empty states, then empty cities, then an empty club list, so no stale
        // lower level survives a new upper list.
        setStateList(new ArrayList<AffilationsDataItem>());
    }

    @Override
    public void setStateList(List<AffilationsDataItem> list) {
        states = list;
        fill(stateSpinner, list);
        setCityList(new ArrayList<AffilationsDataItem>());
    }

    @Override
    public void setCityList(List<AffilationsDataItem> list) {
        cities = list;
        fill(citySpinner, list);
        setClubList(new ArrayList<ClubListDataItem>());
    }

    /**
     * Example: choosing the second country, position 1, sends countries.get(1).getCode() with the
     * tag "StateList". An empty list gives the spinner no rows, so no selection fires for it.
     */
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        if (parent == countrySpinner) {
            affilationsPresenter.getStateList(countries.get(position).getCode(), "StateList");
        } else if (parent == stateSpinner) {
            affilationsPresenter.getCityList(states.get(position).getCode(), "CityList");
        } else {
            clubListPresenter.getClubList(cities.get(position).getCode());
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }

    @Override
    public void setClubList(List<ClubListDataItem> list) {
        clubList = list;
        rvClubList.setAdapter(new ClubListAdapter(getActivity(), list, this));
    }

    @Override
    public void onFailure(String message) {
        // A failure empties the club list before the toast, so clubs from an earlier city don't
        // stay on screen.
        setClubList(new ArrayList<ClubListDataItem>());
        showError(message);
    }

    @Override
    public void showError(String message) {
        Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onPhoneNumberClick(int position) {
        // The position comes from ClubListAdapter and indexes clubList, which backs that adapter.
        // ACTION_DIAL only opens the dialer with the number filled in, so it needs no call
        // permission.
        startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + clubList.get(position).getMobileNo())));
    }

    @Override
    public void onEmailClick(int position) {
        // ACTION_SENDTO with a mailto: URI offers only apps that handle email.
        startActivity(new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + clubList.get(position).getEmailID())));
    }

    @Override
    public void onBackPressed() {
        // Replaces container_main without adding a back stack entry, so this screen can't be
        // returned to with back.
        MainFragment mainFragment = new MainFragment();
        getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.container_main, mainFragment).commit();
    }
}
