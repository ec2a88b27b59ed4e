/*
 * Builds its whole view in code and keeps one chain of picks (province, city, county, street),
 * each with the list it was picked from. Clicks on the list go to onItemClick, which records the
 * pick for the shown level, clears the deeper picks and lists, and asks the provider for the next
 * level. The provider's answer, whenever it arrives, either opens that level through showLevel or
 * ends the selection. showLevel and refreshTabs both read these shared fields, so the picks and
 * lists must be set before either is called.
 */
package com.quavorix.lovegomall.lovegomall.mycore.customviews.selectaddress;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.quavorix.lovegomall.lovegomall.mycore.customviews.selectaddress.model.City;
import com.quavorix.lovegomall.lovegomall.mycore.customviews.selectaddress.model.County;
import com.quavorix.lovegomall.lovegomall.mycore.customviews.selectaddress.model.Province;
import com.quavorix.lovegomall.lovegomall.mycore.customviews.selectaddress.model.Street;

import java.util.ArrayList;
import java.util.List;

/**
 * The region picker shown by BottomDialog: a title with a close button, one tab per level
 * (province, city, county, street) and the list of the current level. Picking an entry asks the
 * AddressProvider for the next level; when a level has no entries (null or empty) the selection
 * ends there and the listener gets the levels picked so far, the rest null. The street level is
 * not asked of the provider: after a county the listener is told (street null) and the owner hands
 * the streets in through refreshStreetData, or ends the selection itself.
 */
public class AddressSelector implements AdapterView.OnItemClickListener {

    /**
     * Level numbers also serve as indexes into tabs and into the names and reachable arrays in
     * refreshTabs.
     */
    private static final int LEVEL_PROVINCE = 0;
    private static final int LEVEL_CITY = 1;
    private static final int LEVEL_COUNTY = 2;
    private static final int LEVEL_STREET = 3;

    private static final int COLOR_SELECTED = Color.parseColor("#E8380D");
    private static final int COLOR_NORMAL = Color.parseColor("#333333");

    private final Context context;
    private final LinearLayout view;
    private final TextView[] tabs = new TextView[4];
    private final ListView listView;
    private final ArrayAdapter<String> listAdapter;

    private AddressProvider addressProvider;
    private OnAddressSelectedListener listener;

    private List<Province> provinces;
    private List<City> cities;
    private List<County> counties;
    private List<Street> streets;

    private Province province;
    private City city;
    private County county;
    private Street street;

    /** the level whose list is shown */
    private int level = LEVEL_PROVINCE;

    public AddressSelector(Context context) {
        this.context = context;
        view = new LinearLayout(context);
        view.setOrientation(LinearLayout.VERTICAL);
        view.setBackgroundColor(Color.WHITE);

        LinearLayout titleBar = new LinearLayout(context);
        titleBar.setOrientation(LinearLayout.HORIZONTAL);
        titleBar.setGravity(Gravity.CENTER_VERTICAL);
        TextView title = new TextView(context);
        title.setText("所在地区");
        title.setTextColor(COLOR_NORMAL);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        title.setGravity(Gravity.CENTER);
        // Zero width with weight 1 lets the title take all the space left of the close button.
        titleBar.addView(title, new LinearLayout.LayoutParams(0, dp(48), 1));
        TextView close = new TextView(context);
        close.setText("关闭");
        close.setTextColor(Color.parseColor("#999999"));
        close.setPadding(dp(15), 0, dp(15), 0);
        close.setGravity(Gravity.CENTER);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // On close the selector only notifies the listener and changes nothing itself.
                    listener.onDialogClose();
                }
            }
        });
        titleBar.addView(close, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, dp(48)));
        view.addView(titleBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        LinearLayout tabBar = new LinearLayout(context);
        tabBar.setOrientation(LinearLayout.HORIZONTAL);
        for (int i = 0; i < tabs.length; i++) {
            // Copied into a final local so each tab's click listener opens its own level.
            final int tabLevel = i;
            TextView tab = new TextView(context);
            tab.setGravity(Gravity.CENTER);
            tab.setSingleLine(true);
            tab.setEllipsize(TextUtils.TruncateAt.END);
            tab.setPadding(dp(10), 0, dp(10), 0);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            tab.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showLevel(tabLevel);
                }
            });
            tabs[i] = tab;
            tabBar.addView(tab, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, dp(40)));
        }
        view.addView(tabBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        View line = new View(context);
        line.setBackgroundColor(Color.parseColor("#E5E5E5"));
        view.addView(line, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));

        listView = new ListView(context);
        // The adapter holds only names. A row's position equals its index in the current level's
        // list, which onItemClick relies on.
        listAdapter = new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, new ArrayList<String>());
        listView.setAdapter(listAdapter);
        listView.setOnItemClickListener(this);
        // Zero height with weight 1 gives the list the rest of the vertical layout's height.
        view.addView(listView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));

        // Before any data arrives, this shows a single province tab reading 请选择.
        refreshTabs();
    }

    public View getView() {
        return view;
    }

    public void setOnAddressSelectedListener(OnAddressSelectedListener listener) {
        this.listener = listener;
    }

    /**
     * Starts the selection again from the provinces of the given provider.
     */
    public void setAddressProvider(AddressProvider addressProvider) {
        this.addressProvider = addressProvider;
        // Every pick and every deeper list is cleared first, so the provinces are shown with
        // nothing picked.
        province = null;
        city = null;
        county = null;
        street = null;
        cities = null;
        counties = null;
        streets = null;
        // A null provider leaves an empty province list on screen.
        if (addressProvider == null) {
            provinces = null;
            showLevel(LEVEL_PROVINCE);
            return;
        }
        // The receiver may run now or later; either way it replaces the province list and shows
        // it.
        addressProvider.provideProvinces(new AddressProvider.AddressReceiver<Province>() {
            @Override
            public void send(List<Province> data) {
                provinces = data;
                showLevel(LEVEL_PROVINCE);
            }
        });
    }

    /**
     * The streets of the picked county; the street tab opens with them (null or empty leaves the
     * picker as it is).
     */
    public void refreshStreetData(List<Street> streetList) {
        streets = streetList;
        street = null;
        // With no streets, nothing is redrawn, and the county pick already sent to the listener
        // stands.
        if (streetList != null && streetList.size() > 0) {
            showLevel(LEVEL_STREET);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
        switch (level) {
            case LEVEL_PROVINCE:
                // position indexes the list that showLevel last filled, which at this level came
                // from provinces.
                province = provinces.get(position);
                // Picking a province drops every deeper pick and the county and street lists.
                // cities is replaced when the provider answers.
                city = null;
                county = null;
                street = null;
                counties = null;
                streets = null;
                // Without a provider the pick is recorded, but nothing else happens, not even a
                // tab refresh.
                if (addressProvider == null) {
                    return;
                }
                addressProvider.provideCitiesWith(province.getId(), new AddressProvider.AddressReceiver<City>() {
                    @Override
                    public void send(List<City> data) {
                        cities = data;
                        // A province with no cities ends the selection at once, with city, county
                        // and street all null.
                        if (isEmpty(data)) {
                            finishSelection();
                        } else {
                            showLevel(LEVEL_CITY);
                        }
                    }
                });
                break;
            case LEVEL_CITY:
                city = cities.get(position);
                county = null;
                street = null;
                streets = null;
                if (addressProvider == null) {
                    return;
                }
                // Same flow one level down: a city with no counties ends the selection with county
                // and street null.
                addressProvider.provideCountiesWith(city.getId(), new AddressProvider.AddressReceiver<County>() {
                    @Override
                    public void send(List<County> data) {
                        counties = data;
                        if (isEmpty(data)) {
                            finishSelection();
                        } else {
                            showLevel(LEVEL_COUNTY);
                        }
                    }
                });
                break;
            case LEVEL_COUNTY:
                // The county level ends the selection straight away, without asking the provider
                // for streets.
                county = counties.get(position);
                street = null;
                streets = null;
                refreshTabs();
                finishSelection();
                break;
            case LEVEL_STREET:
                // A street pick ends the selection with all four levels set.
                street = streets.get(position);
                refreshTabs();
                finishSelection();
                break;
            default:
                break;
        }
    }

    private void finishSelection() {
        refreshTabs();
        if (listener != null) {
            // Levels not yet picked are passed as null.
            listener.onAddressSelected(province, city, county, street);
        }
    }

    /**
     * Shows the list of a level; a level whose parent is not picked yet is not opened.
     */
    private void showLevel(int newLevel) {
        List<String> names = new ArrayList<>();
        switch (newLevel) {
            case LEVEL_PROVINCE:
                // The province level always opens, even with no data, and then shows an empty
                // list.
                if (provinces != null) {
                    for (Province p : provinces) names.add(p.getName());
                }
                break;
            case LEVEL_CITY:
                // The guards keep a level closed until its parent is picked and its list has
                // arrived; an early return leaves level, list and tabs unchanged.
                if (province == null || cities == null) return;
                for (City c : cities) names.add(c.getName());
                break;
            case LEVEL_COUNTY:
                if (city == null || counties == null) return;
                for (County c : counties) names.add(c.getName());
                break;
            case LEVEL_STREET:
                if (county == null || streets == null) return;
                for (Street s : streets) names.add(s.getName());
                break;
            default:
                return;
        }
        // level changes only after the guards pass, so it always names the list the adapter is
        // showing.
        level = newLevel;
        listAdapter.clear();
        listAdapter.addAll(names);
        listAdapter.notifyDataSetChanged();
        refreshTabs();
    }

    /**
     * Each tab shows its picked name; the first level without a pick shows "请选择" and later
     * levels are hidden. The tab of the shown level is red.
     */
    private void refreshTabs() {
        String[] names = {
                province == null ? null : province.getName(),
                city == null ? null : city.getName(),
                county == null ? null : county.getName(),
                street == null ? null : street.getName()};
        // A later level is reachable only when its parent is picked and its list is non-empty; the
        // province level is always reachable.
        boolean[] reachable = {true, province != null && !isEmpty(cities), city != null && !isEmpty(counties), county != null && !isEmpty(streets)};
        // Tabs stop at the first reachable level with no pick. For example, with province and city
        // picked and counties loaded, the tabs read province, city and 请选择, and the street tab is
        // hidden.
        boolean askShown = false;
        for (int i = 0; i < tabs.length; i++) {
            if (!reachable[i] || askShown) {
                tabs[i].setVisibility(View.GONE);
                continue;
            }
            tabs[i].setVisibility(View.VISIBLE);
            if (names[i] == null) {
                tabs[i].setText("请选择");
                askShown = true;
            } else {
                tabs[i].setText(names[i]);
            }
            // The shown level's tab is red. After a county pick, level stays on county, so the
            // county tab stays red.
            tabs[i].setTextColor(i == level ? COLOR_SELECTED : COLOR_NORMAL);
        }
    }

    private static boolean isEmpty(List<?> list) {
        return list == null || list.isEmpty();
    }

    private int dp(int value) {
        // Converts dp to pixels for this device, truncating the result. For example, 48dp at
        // density 2.75 gives 132.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, context.getResources().getDisplayMetrics());
    }
}
