/*
 * Shows the facilities grid, two columns wide, built from the recreationsItemNameArray string
 * resource and a fixed list of drawables. Both lists go to RecreationsAdapter together with the
 * activity's fragment manager. The toolbar shows logout and barcode only when the stored
 * MEMBERLOGINKEY value is "1". Back returns to MainFragment.
 */
package com.fentalin.roshanara.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.fentalin.roshanara.R;
import com.fentalin.roshanara.Utils.Singleton;
import com.fentalin.roshanara.adapter.RecreationsAdapter;
import com.fentalin.roshanara.interfaces.OnBackPressedListener;
import com.fentalin.roshanara.view.activity.MainActivityFirst;
import com.fentalin.roshanara.view.base.BaseFragment;

import java.util.ArrayList;
import java.util.Arrays;

public class RecreationsFragment extends BaseFragment implements OnBackPressedListener {

    @BindView(R.id.recyclerViewRecreations)
    RecyclerView recyclerViewRecreations;
    ArrayList<String> recreationsItemNameArray;
    Unbinder unbinder;

    /**
     * Four drawables in fixed order; the adapter receives this list alongside the names read from
     * the string array, and the two lists are built independently of each other.
     */
    ArrayList<Integer> menuListItemImages = new ArrayList<>(Arrays.asList(R.drawable.healthclub, R.drawable.swimmingpool, R.drawable.kids, R.drawable.bar));

    public RecreationsFragment() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.layout_recreations_fragment, container, false);
        unbinder = ButterKnife.bind(this, view);
        setToolbar();
        // Must run before setRecyclerView, which passes this list to the adapter; in the other
        // order the adapter would receive null.
        recreationsItemNameArray = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.recreationsItemNameArray)));
        setRecyclerView();

        MainActivityFirst.getInstance().tvnoticeboard.setText("Notice Board");
        MainActivityFirst.getInstance().ivnoticeboard.setImageDrawable(getResources().getDrawable(R.drawable.noticeboard));

        return view;
    }

    private void setToolbar() {
        MainActivityFirst.getInstance().setTitle("Facilities");
        // Only the stored value "1" counts as logged in; any other value hides logout, its
        // container and the barcode action.
        if (Singleton.getinstance().getValue(getContext(), Singleton.Keys.MEMBERLOGINKEY.name()).equals("1")) {
            MainActivityFirst.getInstance().logout.setVisibility(View.VISIBLE);
            MainActivityFirst.getInstance().rllogout.setVisibility(View.VISIBLE);
            MainActivityFirst.getInstance().action_barcode.setVisibility(View.VISIBLE);
        } else {
            MainActivityFirst.getInstance().rllogout.setVisibility(View.GONE);
            MainActivityFirst.getInstance().logout.setVisibility(View.GONE);
            MainActivityFirst.getInstance().action_barcode.setVisibility(View.GONE);
        }
        MainActivityFirst.getInstance().notificationList.setVisibility(View.VISIBLE);
        MainActivityFirst.getInstance().calender.setVisibility(View.GONE);
    }

    private void setRecyclerView() {
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 2);
        recyclerViewRecreations.setLayoutManager(layoutManager);
        // The activity's fragment manager is handed to the adapter along with both lists.
        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
        RecreationsAdapter recreationsAdapter = new RecreationsAdapter(getActivity(), recreationsItemNameArray, menuListItemImages, fragmentManager);
        recyclerViewRecreations.setAdapter(recreationsAdapter);
    }

    @Override
    public void onBackPressed() {
        MainFragment mainFragment = new MainFragment();
        // The replace is not added to the back stack, so back always leads to a new MainFragment.
        getActivity().getSupportFragmentManager().
                beginTransaction().replace(R.id.container_main, mainFragment).commit();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
