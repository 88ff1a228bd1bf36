/*
 * Checks the known tab's hall by hosting KnownFragment inside a bare AppCompatActivity, so
 * activities the fragment starts are recorded on that host and read back with next. hall stores
 * the user's uid, city and type in the 119 preferences before the fragment is added, and the tests
 * then vary city and type to see which entries show and where they lead. A @Before step clears the
 * stored user object, so every test starts logged out unless it saves a User itself. URLs the hall
 * builds are checked to carry the stored city and uid.
 */
package com.app.fire.known;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.GridView;

import com.app.fire.MainApplication;
import com.app.fire.R;
import com.app.fire.known.activity.FireSchoolActivity;
import com.app.fire.known.activity.TYFalvFaGuiActivity;
import com.app.fire.known.activity.WebActivity;
import com.app.fire.known.activity.XunGenActivity;
import com.app.fire.known.activity.recyclerview.FalvfaguiActivity;
import com.app.fire.known.fragment.KnownFragment;
import com.app.fire.person.activity.LoginActivity;
import com.app.fire.person.user.User;
import com.app.fire.person.utils.SharePreferenceUtils;
import com.app.fire.testing.Net;

import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The known tab's hall (DatingFragment inside KnownFragment) and the pages it opens. */
@RunWith(RobolectricTestRunner.class)
public class KnownTabTest {
    @ClassRule
    public static final ExternalResource SERVER = Net.server();

    @Rule
    public final ExternalResource settle = Net.settle();

    /**
     * Set by each test, usually from hall. click and next(Class) read it, so a test that builds a
     * second hall must reassign it before using them.
     */
    private AppCompatActivity host;

    /** The hall as a user of type 1 sees it, KnownFragment in a plain activity's container. */
    static AppCompatActivity hall(String city) {
        // City and type 1 are committed before the fragment exists, so the fragment finds them
        // once it is added.
        Context c = RuntimeEnvironment.getApplication();
        c.getSharedPreferences("119", Context.MODE_PRIVATE).edit().putString("uid", "u1003").putString("city", city)
                .putInt("type", 1).commit();
        // The static model lives on between tests; resetting it lets a test wait for this hall's
        // own configuration rather than one left by an earlier test.
        KnownFragment.model = null;
        AppCompatActivity a = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        FrameLayout box = new FrameLayout(a);
        // The container needs an id for the fragment transaction, and generateViewId gives one
        // that does not clash with layout ids.
        box.setId(View.generateViewId());
        a.setContentView(box);
        // commitNow adds the fragment synchronously, and idling the main looper then runs work it
        // posted, so the hall's views exist when this returns.
        a.getSupportFragmentManager().beginTransaction().add(box.getId(), new KnownFragment()).commitNow();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return a;
    }

    static Intent next(Activity a, Class<?> expected) {
        // Pops the next recorded start, so each call consumes one Intent; if nothing was started,
        // getComponent is called on null and the test fails.
        Intent i = shadowOf(a).getNextStartedActivity();
        assertEquals(expected.getName(), i.getComponent().getClassName());
        return i;
    }

    void click(int id) {
        Ui.tap(host.findViewById(id));
    }

    /** Activities a fragment starts are recorded on the host. */
    Intent next(Class<?> expected) {
        return next(host, expected);
    }

    @Before
    public void loggedOut() {
        // Saving null under user_info clears the login, so the lecture test reaches the login
        // screen first.
        SharePreferenceUtils.saveObject(MainApplication.getInstance(), "user_info", null);
    }

    @Test
    public void configLoadedThenGuideOpens() {
        host = hall("taiyuan");
        // Waits for the static model to be filled by the hall's configuration load.
        Net.waitFor(() -> KnownFragment.model != null);
        assertEquals("今日目标8000步", KnownFragment.model.getLog());
        click(R.id.textview1);
        Intent i = next(WebActivity.class);
        // The guide URL is built from the city and uid that hall stored.
        assertEquals("https://fire-home.example/open/quality.htm?city=taiyuan&uid=u1003", i.getStringExtra("url"));
        // each guide's page is its own
        String page = Net.page(i.getStringExtra("url"));
        assertTrue(page.contains("<title>消防产品质量</title>") && page.contains("选购消防产品认准强制性认证标志"));
        click(R.id.textview2);
        String handbook = next(WebActivity.class).getStringExtra("url");
        assertEquals("https://fire-home.example/open/handbook.htm?city=taiyuan&uid=u1003", handbook);
        assertTrue(Net.page(handbook).contains("<title>消防安全手册</title>"));
    }

    @Test
    public void lectureAsksForLoginThenOpens() {
        host = hall("taiyuan");
        click(R.id.fire_department_img);
        // While logged out, the entry starts LoginActivity for a result instead of the lecture
        // page.
        org.robolectric.shadows.ShadowActivity.IntentForResult login = shadowOf(host).getNextStartedActivityForResult();
        assertEquals(LoginActivity.class.getName(), login.intent.getComponent().getClassName());
        assertEquals(12, login.requestCode & 0xffff); // the fragment's code, under FragmentActivity's index bits

        User u = new User();
        u.uid = "u1003";
        // A saved User with a uid counts as logged in here. The next entry then opens the lecture
        // page directly, with type 1, the uid and the city in its URL.
        SharePreferenceUtils.saveObject(MainApplication.getInstance(), "user_info", u);
        click(R.id.fire_experience_img);
        Intent web = next(WebActivity.class);
        assertEquals("https://service.example/open/lecture.htm?type=1&uid=u1003&city=taiyuan", web.getStringExtra("url"));
        assertEquals("消防体验", web.getStringExtra("title"));
    }

    @Test
    public void lawsByCity() {
        // Each call to hall builds a fresh host with the new city. The same textview3 entry opens
        // the generic law list for suozhou and the Taiyuan one for taiyuan.
        host = hall("suozhou");
        click(R.id.textview3);
        next(FalvfaguiActivity.class);
        host = hall("taiyuan");
        click(R.id.textview3);
        next(TYFalvFaGuiActivity.class);
    }

    @Test
    public void lawOpensRegulationPage() {
        RuntimeEnvironment.getApplication().getSharedPreferences("119", Context.MODE_PRIVATE).edit().putString("city", "suozhou").commit();
        // The law list reads the city from the 119 file, so the city is committed before the
        // activity is built.
        FalvfaguiActivity laws = Robolectric.buildActivity(FalvfaguiActivity.class).setup().get();
        final RecyclerView rv = (RecyclerView) laws.findViewById(R.id.iRecyclerView);
        Net.waitFor(() -> {
            // measure(0, 0) passes unspecified specs, and the fixed layout gives the list a
            // phone-sized area, so rows get view holders. The loop retries until at least four
            // items exist and position 2 is bound.
            rv.measure(0, 0);
            rv.layout(0, 0, 1080, 1920);
            return rv.getAdapter().getItemCount() > 3 && rv.findViewHolderForAdapterPosition(2) != null;
        });
        View row = rv.findViewHolderForAdapterPosition(2).itemView;
        Ui.tap(row.findViewById(R.id.textview));
        Intent web = next(laws, WebActivity.class);
        assertNotNull(web.getStringExtra("title"));
        // Only the prefix is fixed; the rid that follows comes from the row's data.
        assertEquals(true, web.getStringExtra("url").startsWith("https://service.example/open/ylregulation.htm?rid=r"));
    }

    @Test
    public void portalAndHallEntries() {
        host = hall("taiyuan");
        click(R.id.textview22);
        assertEquals("http://portal.example/index.html", next(WebActivity.class).getStringExtra("url"));
        click(R.id.textview155);
        next(XunGenActivity.class);
        GridView grid = (GridView) host.findViewById(R.id.gridview);
        // Grid item 3 (position 3, id 3) opens the fire school with that position as its index
        // extra.
        grid.performItemClick(grid.getAdapter().getView(3, null, grid), 3, 3);
        assertEquals(3, next(FireSchoolActivity.class).getIntExtra("index", -1));
    }

    @Test
    public void hallDependsOnCityAndUserType() {
        host = hall("suozhou");
        // For suozhou two hall entries are hidden, among them the patrol entry that opens
        // XunGenActivity for taiyuan.
        assertEquals(View.GONE, host.findViewById(R.id.textview133).getVisibility());
        assertEquals(View.GONE, host.findViewById(R.id.textview155).getVisibility());
        click(R.id.textview15);
        next(com.app.fire.known.activity.CopYuanAcitivity.class);

        // Only the type changes to 100; uid u1003 and city suozhou stay as the hall above stored
        // them.
        RuntimeEnvironment.getApplication().getSharedPreferences("119", Context.MODE_PRIVATE).edit().putInt("type", 100).commit();
        // The second host is built inline rather than by hall, because hall would write type 1
        // back.
        AppCompatActivity a = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        FrameLayout box = new FrameLayout(a);
        box.setId(View.generateViewId());
        a.setContentView(box);
        a.getSupportFragmentManager().beginTransaction().add(box.getId(), new KnownFragment()).commitNow();
        // For type 100 the hall content is hidden, the header shows and the pager holds two pages.
        assertEquals(View.GONE, a.findViewById(R.id.dating_content).getVisibility());
        assertEquals(View.VISIBLE, a.findViewById(R.id.header_layout).getVisibility());
        assertEquals(2, ((android.support.v4.view.ViewPager) a.findViewById(R.id.main_viewpager)).getAdapter().getCount());
    }
}
