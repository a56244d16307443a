/*
 * Exercises the place picker: choosing a venue under a province, searching provinces, picking the
 * located province, and stopping location updates on leaving. inShanghai feeds a GPS fix and sets
 * the static DeviceGeocoder.here before the app starts, so each test calls it first. open taps a
 * place button and waits for the four-province list; names and row read that list through its
 * BaseQuickAdapter. Screens are reached through AppHost taps and waits.
 */
package com.zalbera.blindlibrary;

import android.Manifest;
import android.content.Context;
import android.location.Address;
import android.location.Location;
import android.location.LocationManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zalbera.blindlibrary.bean.AddressBean;
import com.zalbera.blindlibrary.common.PlaceUtil;
import com.zalbera.blindlibrary.location.CityActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * DeviceGeocoder is installed as a shadow, so geocoding answers with whatever address inShanghai
 * put in its static field.
 */
@RunWith(AppTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = DeviceGeocoder.class)
public class CityTest {

    @SuppressWarnings("unchecked")
    private static List<String> names(RecyclerView list) {
        List<String> names = new ArrayList<>();
        // Rows of the data list are AddressBean items; header rows are not part of getData().
        for (Object row : ((BaseQuickAdapter<Object, ?>) list.getAdapter()).getData()) {
            names.add(((AddressBean) row).getAREA_NAME());
        }
        return names;
    }

    /** The row of the list that shows the name, scrolled into view. */
    private static View row(AppHost host, RecyclerView list, String name) throws Exception {
        // Adapter positions count headers first: with one header, a name at data index 1 sits at
        // position 2.
        int position = names(list).indexOf(name) + ((BaseQuickAdapter<?, ?>) list.getAdapter()).getHeaderLayoutCount();
        list.scrollToPosition(position);
        host.runFor(100);
        // Gives null unless the scroll and layout within runFor(100) have placed the row.
        return list.getLayoutManager().findViewByPosition(position);
    }


    private static CityActivity open(AppHost host, View placeButton) throws Exception {
        host.tap(placeButton);
        // The list is ready once all four provinces are loaded, not when the activity first
        // appears.
        if (!host.runUntil(() -> host.top() instanceof CityActivity
                && names((RecyclerView) host.top().findViewById(R.id.city_recyclerview)).size() == 4, 5000)) {
            throw new AssertionError("no place picker");
        }
        return (CityActivity) host.top();
    }

    /** The phone is in Shanghai and the app may know it; the geocoder knows the city or not. */
    private static LocationManager inShanghai(String city) {
        Context app = RuntimeEnvironment.getApplication();
        // Without this grant the app cannot read the simulated fix.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager locations = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(31.23);
        location.setLongitude(121.47);
        shadowOf(locations).simulateLocation(location);
        // A static field, so it persists across tests; each test resets it here before starting
        // the app.
        DeviceGeocoder.here = new Address(Locale.CHINA);
        DeviceGeocoder.here.setAdminArea("上海市");
        // With null, the address has a province but no city, which leaves the picker unable to
        // settle the location.
        DeviceGeocoder.here.setLocality(city);
        return locations;
    }

    @Test
    public void choosingAVenueOrTheLocatedProvince() throws Exception {
        inShanghai("上海市");

        AppHost host = new AppHost();
        MainActivity main = host.home();
        host.tap(R.id.recruit_ll);
        View place = main.fragList.get(2).getView().findViewById(R.id.left_layout);
        CityActivity city = open(host, place);
        RecyclerView provinces = city.findViewById(R.id.city_recyclerview);
        // Order as the list shows it, with the nationwide entry first.
        assertEquals("[全国, 北京市, 上海市, 广东省]", names(provinces).toString());
        // The first row shows the located province once geocoding finishes.
        assertTrue(host.runUntil(() -> RecruitTest.texts(provinces.getChildAt(0)).contains("上海市"), 5000));

        // The search box; a province without venues says so.
        host.type(city.findViewById(R.id.editText), "广");
        RecyclerView found = city.findViewById(R.id.city_recyclerview_search);
        // Typing "广" filters the search list down to the one province containing it.
        assertEquals("[广东省]", names(found).toString());
        host.runFor(100);
        host.tap(found.getChildAt(0));
        assertTrue(host.runUntil(() -> "该省不包含任何场馆".equals(ShadowToast.getTextOfLatestToast()), 5000));
        // Clearing the box returns to the full province list before tapping a row there.
        host.type(city.findViewById(R.id.editText), "");

        // A province's venues; the one picked is kept, counted and handed back.
        host.tap(row(host, provinces, "北京市"));
        // Tapping a province with venues opens its venue list, titled with the province.
        assertTrue(host.runUntil(() -> host.screenTexts().contains("北京市分馆支馆"), 5000));
        host.click("朝阳支馆");
        assertTrue(host.runUntil(() -> host.top() == main, 5000));
        TextView label = main.fragList.get(2).getView().findViewById(R.id.top_view_left_textview);
        assertEquals("朝阳支馆", label.getText().toString());
        assertEquals("朝阳支馆", PlaceUtil.getPlace(main).getName());

        // Next time it is among the hot places and in the history; the located province is one tap.
        CityActivity again = open(host, place);
        // The chosen venue now shows twice, once among the hot places and once in the history
        // section.
        assertTrue(host.runUntil(() -> host.screenTexts().contains("历史访问")
                && host.screenTexts().stream().filter("朝阳支馆"::equals).count() == 2, 5000));
        RecyclerView list = again.findViewById(R.id.city_recyclerview);
        // The first row's name is the located province, picked with a single tap.
        host.tap(list.getChildAt(0).findViewById(R.id.item_city_name));
        assertTrue(host.runUntil(() -> host.top() == main, 5000));
        // Picking the province replaces the venue chosen earlier.
        assertEquals("上海市", label.getText().toString());
    }

    @Test
    public void theLocatedProvinceIsWhereARegistrationStarts() throws Exception {
        inShanghai("上海市");
        AppHost host = new AppHost();
        MainActivity main = host.home();
        host.tap(R.id.recruit_ll);
        CityActivity city = open(host, main.fragList.get(2).getView().findViewById(R.id.left_layout));
        RecyclerView provinces = city.findViewById(R.id.city_recyclerview);
        assertTrue(host.runUntil(() -> RecruitTest.texts(provinces.getChildAt(0)).contains("上海市"), 5000));
        // Back without a choice: no place is kept, and the register form starts at the located province.
        host.tap(R.id.imageView5);
        assertTrue(host.runUntil(() -> host.top() == main, 5000));
        host.logInFromMineTab("13800000009", "pass9");
        host.tap(R.id.register_ll);
        View form = main.fragList.get(1).getView();
        // With no place chosen, the register form takes the located province and a branch in it;
        // the branch field fills asynchronously.
        assertTrue(host.runUntil(() -> RegisterTest.text(form, R.id.register_volunteer_edittext1_1).equals("上海分馆"), 5000));
        assertEquals("上海市", RegisterTest.text(form, R.id.register_volunteer_edittext1));
    }

    @Test
    public void leavingThePickerStopsLocating() throws Exception {
        // The geocoder doesn't know the city, so the picker goes on asking for the location until it closes.
        LocationManager locations = inShanghai(null);
        AppHost host = new AppHost();
        MainActivity main = host.home();
        host.tap(R.id.recruit_ll);
        open(host, main.fragList.get(2).getView().findViewById(R.id.left_layout));
        // The geocoder gave no city, so the picker still listens for location updates while open.
        assertFalse(shadowOf(locations).getLocationUpdateListeners().isEmpty());
        host.tap(R.id.imageView5);
        assertTrue(host.runUntil(() -> host.top() == main, 5000));
        // Leaving the picker removes its listener, so no updates run after the screen is gone.
        assertTrue(shadowOf(locations).getLocationUpdateListeners().isEmpty());
    }
}
