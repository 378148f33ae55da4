/*
 * Tests the profile screen MyInfoActivity against a stub user who, in setUp, gets a name and an
 * address, is logged in and is granted storage permissions. loaded waits for three remote loads
 * that the editors need before any tap: the profile, a school list of three, and region lists of
 * matching size. The first test enters from the Mine tab, uses every editor and saves, then checks
 * the stored fields and the name shown back on the Mine tab. The second checks an organisation
 * user's company field and that unchanged fields are sent back as loaded.
 */
package com.velrerel.jinyumantang.ui;

import static com.velrerel.jinyumantang.ui.AccountTestSupport.choose;
import static com.velrerel.jinyumantang.ui.AccountTestSupport.enter;
import static com.velrerel.jinyumantang.ui.AccountTestSupport.nextStarted;
import static com.velrerel.jinyumantang.ui.AccountTestSupport.toast;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import com.velrerel.jinyumantang.R;
import com.velrerel.jinyumantang.TestSupport;
import com.velrerel.jinyumantang.widget.TabLayoutView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import stubserver.StubServer;
import stubserver.User;

/** Job 10: the profile screen, its editors and saving it. */
@RunWith(RobolectricTestRunner.class)
public class MyInfoActivityTest {
    private StubServer server;
    private User user;

    @Before
    public void setUp() {
        server = TestSupport.startServer();
        user = server.user(server.addUser("xiaoming", "secret123", "13800000001"));
        user.name = "小明";
        user.address = "旧地址";
        TestSupport.logIn(server, user.id);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static MyInfoActivity loaded(MyInfoActivity info) {
        // A filled mobile field shows the profile arrived; areaList matching provinceList in size
        // shows the region lists are fully built.
        TestSupport.waitFor("the profile, the schools and the regions", () -> info.tvMobileNumber.getText().length() > 0
                && info.schoolList.size() == 3 && info.provinceList.size() > 0 && info.areaList.size() == info.provinceList.size());
        return info;
    }

    private static TextView mineName(MainActivity main) {
        // On the Mine tab, tv_edit shows the user's name, and the tests use it to see a saved name
        // come back.
        return main.findViewById(R.id.tv_edit);
    }

    @Test
    public void everyEditorFillsTheProfileAndSavingShowsTheNewNameOnTheMineTab() {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        ((TabLayoutView) main.get().findViewById(R.id.bottom_bar)).getChildAt(3).performClick();
        TestSupport.waitFor("the Mine tab", () -> mineName(main.get()) != null && "小明".equals(mineName(main.get()).getText().toString()));
        main.get().findViewById(R.id.rl_my_info).performClick();
        MyInfoActivity info = loaded(Robolectric.buildActivity(MyInfoActivity.class, nextStarted(MyInfoActivity.class)).setup().get());
        // Pausing and stopping MainActivity sends it to the background, so restarting it later
        // runs its return path.
        main.pause().stop();
        assertEquals("小明", info.tvName.getText().toString());
        assertEquals("138****0001", info.tvMobileNumber.getText().toString());

        info.tvName.performClick();
        // An empty name is refused with a toast before the real name is entered.
        enter("", "确定");
        assertEquals(info.getString(R.string.input_empty_hint), toast());
        enter("小红", "确定");
        info.tvSex.performClick();
        choose("女");
        info.tvType.performClick();
        choose("学生");
        // Choosing 学生 reveals the school section whose pickers follow.
        assertEquals(View.VISIBLE, info.llSchoolInfo.getVisibility());
        info.tvType.performClick();
        // Once the type is student, opening the type editor again only shows this refusal.
        assertEquals(info.getString(R.string.student_not_allow_to_change), toast());
        info.schoolContent.performClick();
        choose("实验小学");
        info.gradeContent.performClick();
        choose("年级3");
        info.classesContent.performClick();
        choose("班级2");
        info.studentNumberContent.performClick();
        enter("2024001", "确定");
        info.receiveAddressContent.performClick();
        // Confirming the region picker without moving it picks 北京市, 北京市 and 东城区, which are shown
        // joined together.
        choose("确定");
        assertEquals("北京市北京市东城区", info.receiveAddressContent.getText().toString());
        info.mTvDetailAddres.performClick();
        enter("人民路1号", "确定");
        assertEquals("小红", info.tvName.getText().toString());
        assertEquals("人民路1号", info.mTvDetailAddres.getText().toString());

        info.btnSave.performClick();
        TestSupport.waitFor("the save", info::isFinishing);
        assertEquals("保存成功", toast());
        // After choosing 女 and 学生, the server stores sex 2 and type 1; all fields are joined so
        // one mismatch shows the whole record.
        assertEquals("小红 2 1 实验小学 年级3 班级2 2024001 北京市 北京市 东城区 人民路1号",
                String.join(" ", user.name, "" + user.sex, "" + user.type, user.school, user.grade, user.schoolClass,
                        user.studentId, user.province, user.city, user.region, user.address));
        // Bringing MainActivity back to the front makes the Mine tab show the saved name.
        main.restart().start().resume();
        TestSupport.waitFor("the new name on the Mine tab", () -> "小红".equals(mineName(main.get()).getText().toString()));
    }

    @Test
    public void organisationEditsItsCompanyAndUnchangedFieldsAreSavedAsLoaded() {
        // Type 2 makes the screen show the company row and hide the school section.
        user.type = 2;
        user.company = "旧公司";
        user.province = "广东省";
        user.city = "广州市";
        user.region = "天河区";
        MyInfoActivity info = loaded(Robolectric.buildActivity(MyInfoActivity.class).setup().get());
        assertEquals(View.VISIBLE, info.llCompanyName.getVisibility());
        assertEquals(View.GONE, info.llSchoolInfo.getVisibility());
        info.tvCompanyName.performClick();
        enter("新公司", "确定");
        info.btnSave.performClick();
        TestSupport.waitFor("the save", info::isFinishing);
        // Only the company was edited; the name, region and address come back exactly as they were
        // loaded.
        assertEquals("小明 新公司 广东省广州市天河区 旧地址", String.join(" ", user.name, user.company,
                user.province + user.city + user.region, user.address));
    }
}
