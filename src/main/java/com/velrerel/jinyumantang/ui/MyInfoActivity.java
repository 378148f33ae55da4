/*
 * Shows a member profile and lets the user edit it and post it back. onCreate binds the views,
 * initView wires every editable row to onClick and starts a background thread, and requestData
 * posts for the profile and the school list, each with a callback given this activity. fillInfo
 * copies a received MyInfoBean into the text views and into the fields name, school, province,
 * city, region and address. Those fields, together with sex and type, are what the save button
 * sends. Grade, class, student number and company are instead read back from their text views when
 * the user saves.
 */
package com.velrerel.jinyumantang.ui;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.google.gson.Gson;
import com.velrerel.jinyumantang.R;
import com.velrerel.jinyumantang.api.ApiConstants;
import com.velrerel.jinyumantang.api.ApiManager;
import com.velrerel.jinyumantang.base.BaseActivity;
import com.velrerel.jinyumantang.bean.JsonBean;
import com.velrerel.jinyumantang.bean.MyInfoBean;
import com.velrerel.jinyumantang.common.DialogHelper;
import com.velrerel.jinyumantang.common.JsonUtil;
import com.velrerel.jinyumantang.common.TextFormatUtils;
import com.velrerel.jinyumantang.common.ToastUtil;
import com.velrerel.jinyumantang.dialog.LoadingDialog;
import com.velrerel.jinyumantang.json.JsonArrayReader;
import com.velrerel.jinyumantang.json.RequestParams;

import java.util.ArrayList;
import java.util.List;

public class MyInfoActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvRightText)
    TextView tvRightText;
    @BindView(R.id.viewActionbar)
    LinearLayout viewActionbar;
    @BindView(R.id.tvName)
    TextView tvName;
    /**
     * 手机
     */
    @BindView(R.id.tvMobileNumber)
    TextView tvMobileNumber;
    /**
     * 性别
     */
    @BindView(R.id.tvSex)
    TextView tvSex;
    /**
     * 会员类型
     */
    @BindView(R.id.tvType)
    TextView tvType;
    @BindView(R.id.schoolContent)
    TextView schoolContent;
    @BindView(R.id.gradeContent)
    TextView gradeContent;
    @BindView(R.id.classesContent)
    TextView classesContent;
    @BindView(R.id.studentNumberContent)
    TextView studentNumberContent;
    @BindView(R.id.llSchoolInfo)
    LinearLayout llSchoolInfo;
    @BindView(R.id.tvCompanyName)
    TextView tvCompanyName;
    @BindView(R.id.llCompanyName)
    LinearLayout llCompanyName;
    @BindView(R.id.receiveAddressContent)
    TextView receiveAddressContent;
    @BindView(R.id.rlSchool)
    RelativeLayout rlSchool;
    @BindView(R.id.rlGrade)
    RelativeLayout rlGrade;
    @BindView(R.id.rlClasses)
    RelativeLayout rlClasses;
    @BindView(R.id.rlAddress)
    RelativeLayout rlAddress;
    @BindView(R.id.llAddress)
    LinearLayout llAddress;
    @BindView(R.id.btnSave)
    Button btnSave;
    @BindView(R.id.tvDetailAddres)
    TextView mTvDetailAddres;
    /**
     * Picker data: provinceList[i] pairs with cityList[i], and areaList[i][c] lists the areas of
     * city c in province i. setAreaData replaces all three together.
     */
    List<JsonBean> provinceList = new ArrayList<>();
    ArrayList<ArrayList<String>> cityList = new ArrayList<ArrayList<String>>();
    ArrayList<ArrayList<ArrayList<String>>> areaList = new ArrayList<ArrayList<ArrayList<String>>>();
    /**
     * Values the save request sends as they stand; fillInfo sets name, school, province, city,
     * region and address.
     */
    String name;
    int sex;
    String school;
    String province;
    String city;
    String region;
    String address;
    /**
     * Choices for the school dialog; while the list is empty, tapping the school row opens
     * nothing.
     */
    ArrayList<String> schoolList = new ArrayList<>();
    /**
     * 1 学生，2 机构，3 普通会员
     */
    int type;

    /**
     * Routes each click by view id: most rows open a dialog or picker whose callback is given this
     * activity, the mobile number row only shows a toast, and btnSave posts the edits.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvName:
                DialogHelper.showConfirmDialog(this, getString(R.string.change_name), getString(R.string.input_name_hint), getString(R.string.cancel), getString(R.string.sure), new MyInfoNameConfirmCallback(this));
                break;
            case R.id.tvMobileNumber:
                ToastUtil.showText(this, getString(R.string.not_allow_to_change));
                break;
            case R.id.tvSex:
                // The callback gets the list with 男 at index 0 and 女 at index 1; sexText, by
                // contrast, maps code 1 to 男 and code 2 to 女.
                ArrayList<String> sexList = new ArrayList<>();
                sexList.add("男");
                sexList.add("女");
                DialogHelper.showListDialog(this, sexList, new SexPickerCallback(this, sexList));
                break;
            case R.id.tvType:
                // A student (type 1) cannot change type here; any other type picks from 学生, 机构,
                // 普通会员, the labels typeText gives for codes 1, 2 and 3.
                if (type == 1) {
                    ToastUtil.showText(this, getString(R.string.student_not_allow_to_change));
                } else {
                    ArrayList<String> typeList = new ArrayList<>();
                    typeList.add("学生");
                    typeList.add("机构");
                    typeList.add("普通会员");
                    DialogHelper.showListDialog(this, typeList, new UserTypePickerCallback(this, typeList));
                }
                break;
            case R.id.receiveAddressContent:
                OptionsPickerBuilder optionsPickerBuilder = new OptionsPickerBuilder(this, new AddressPickListener(this));
                optionsPickerBuilder.setTitleText("城市选择");
                optionsPickerBuilder.setCancelText("取消");
                optionsPickerBuilder.setSubmitText("确定");
                optionsPickerBuilder.setDividerColor(Color.BLACK);
                optionsPickerBuilder.setTextColorCenter(Color.BLACK);
                optionsPickerBuilder.setContentTextSize(20);
                OptionsPickerView mOptionsPickerView = optionsPickerBuilder.build();
                // setAreaData hands these lists over from the thread started in initView once they
                // are complete; until then they are empty.
                mOptionsPickerView.setPicker(provinceList, cityList, areaList);
                mOptionsPickerView.show();
                break;
            case R.id.classesContent:
                ArrayList<String> classesList = new ArrayList<>();
                // Ten fixed entries; i + 1 makes the labels run from 班级1 to 班级10 rather than from
                // 0.
                for (int i = 0; i < 10; i++) {
                    classesList.add("班级" + (i + 1));
                }
                DialogHelper.showListDialog(this, classesList, new ClassSelectListener(this, classesList));
                break;
            case R.id.studentNumberContent:
                DialogHelper.showConfirmDialog(this, getString(R.string.change_student_number), getString(R.string.input_student_number), getString(R.string.cancel), getString(R.string.sure), new StudentNumberPickerCallback(this));
                break;
            case R.id.gradeContent:
                ArrayList<String> gradeList = new ArrayList<>();
                // Same pattern as classes: 年级1 to 年级10.
                for (int i = 0; i < 10; i++) {
                    gradeList.add("年级" + (i + 1));
                }
                DialogHelper.showListDialog(this, gradeList, new GradeSelectListener(this, gradeList));
                break;
            case R.id.schoolContent:
                if (schoolList != null && schoolList.size() > 0) {
                    DialogHelper.showListDialog(this, schoolList, new SchoolPickerCallback(this));
                }
                break;
            case R.id.tvCompanyName:
                DialogHelper.showConfirmDialog(this, getString(R.string.change_company_name), getString(R.string.input_company_name), getString(R.string.cancel), getString(R.string.sure), new CompanyNameCallback(this));
                break;
            case R.id.tvDetailAddres:
                DialogHelper.showConfirmDialog(this, getString(R.string.input), getString(R.string.input_detail_address), getString(R.string.cancel), getString(R.string.sure), new DetailAddressInputListener(this));
                break;
            case R.id.btnSave:
                // Builds the save body from the fields and text views; ints are sent as strings,
                // e.g. sex 2 becomes "2".
                RequestParams params = new RequestParams();
                params.put("name", name);
                params.put("sex", sex + "");
                params.put("type", this.type + "");
                // Only type 1 sends school, grade, class and student id, and only type 2 sends
                // company; any other type sends neither set.
                if (this.type == 1) {
                    params.put("school", school);
                    params.put("grade", gradeContent.getText().toString());
                    params.put("schoolClass", classesContent.getText().toString());
                    params.put("studentId", studentNumberContent.getText().toString());
                } else if (this.type == 2) {
                    params.put("company", tvCompanyName.getText().toString());
                }
                // Address parts go out for every type, holding whatever fillInfo or a picker last
                // put in the fields.
                params.put("address", address);
                params.put("province", province);
                params.put("city", city);
                params.put("region", region);
                // This screen always sends avatar as an empty string.
                params.put("avatar", "");
                ApiManager.getInstance().postJson(ApiConstants.editMyInfoPath, params, new MyInfoSaveCallback(this), new LoadingDialog(this));

                break;
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Set before super.onCreate runs.
        immersive = true;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_info);
        // Views must be bound before initView sets listeners on them; requestData runs only after
        // that.
        ButterKnife.bind(this);
        initView();
        requestData();
    }


    /**
     * Parses a JSON array string into one JsonBean per element with Gson. Any exception is printed
     * and the beans parsed so far are returned, so bad input yields a shorter or empty list
     * instead of a throw.
     */
    public ArrayList<JsonBean> parseData(String result) {//Gson 解析
        ArrayList<JsonBean> detail = new ArrayList<>();
        try {
            JsonArrayReader data = new JsonArrayReader(result);
            Gson gson = new Gson();
            for (int i = 0; i < data.length(); i++) {
                String obj = data.getItem(i).toString();
                JsonBean entity = gson.fromJson(obj, JsonBean.class);
                detail.add(entity);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return detail;
    }

    /**
     * Reads province.json from assets and builds the three picker levels. Example: a province with
     * 2 cities having 3 and 5 areas adds a 2-name list to cityList, and to areaList a list holding
     * lists of 3 and 5. The three lists are built apart from the fields and replace them together
     * on the main thread, so a picker opened meanwhile never gets half-built lists.
     */
    public void setAreaData() {
        //  获取assets目录下的json文件数据
        String JsonData = JsonUtil.readAsset(this, "province.json");

        ArrayList<JsonBean> jsonBean = parseData(JsonData);//用Gson 转成实体
        ArrayList<ArrayList<String>> cities = new ArrayList<>();
        ArrayList<ArrayList<ArrayList<String>>> areas = new ArrayList<>();

        /**
         * 添加城市数据
         */
        for (int i = 0; i < jsonBean.size(); i++) {//遍历省份
            ArrayList<String> cityList_temp = new ArrayList<>();//该省的城市列表（第二级）
            ArrayList<ArrayList<String>> area_temp = new ArrayList<>();//该省的城市对应的地区列表（第三级）

            for (int c = 0; c < jsonBean.get(i).getCityList().size(); c++) {//遍历该省份的所有城市
                String cityName = jsonBean.get(i).getCityList().get(c).getName();
                cityList_temp.add(cityName);//添加城市

                ArrayList<String> city_AreaList = new ArrayList<>();//该城市的所有地区列表

                // Copies the area names into a new list, so areaList holds its own lists apart
                // from the bean's.
                city_AreaList.addAll(jsonBean.get(i).getCityList().get(c).getArea());
                area_temp.add(city_AreaList);//添加该省所有地区数据
            }

            /**
             * 添加城市数据
             */
            cities.add(cityList_temp);

            /**
             * 添加地区数据
             */
            areas.add(area_temp);
        }
        runOnUiThread(() -> {
            provinceList = jsonBean;
            cityList = cities;
            areaList = areas;
        });
    }

    /**
     * Posts two requests with empty bodies and no loading dialog, one to myInfoPath and one to
     * schoolsPath, each with its own callback holding this activity.
     */
    private void requestData() {
        ApiManager.getInstance().postJson(ApiConstants.myInfoPath, new RequestParams(), new MyInfoCallback(this), null);
        ApiManager.getInstance().postJson(ApiConstants.schoolsPath, new RequestParams(), new SchoolListCallback(this), null);
    }


    /**
     * Sets the title, runs MyInfoAreaRunnable on a new thread, and routes clicks from twelve views
     * to onClick.
     */
    private void initView() {
        setupTitleBar(getString(R.string.my_info), "");
        new Thread(new MyInfoAreaRunnable(this)).start();
        tvName.setOnClickListener(this);
        tvMobileNumber.setOnClickListener(this);
        tvSex.setOnClickListener(this);
        tvType.setOnClickListener(this);
        receiveAddressContent.setOnClickListener(this);
        schoolContent.setOnClickListener(this);
        gradeContent.setOnClickListener(this);
        classesContent.setOnClickListener(this);
        studentNumberContent.setOnClickListener(this);
        tvCompanyName.setOnClickListener(this);
        mTvDetailAddres.setOnClickListener(this);
        btnSave.setOnClickListener(this);
    }

    /**
     * Turns null and "" into "", so later concatenation and setText never receive null; any other
     * string comes back unchanged, even one of only spaces.
     */
    String emptyIfBlank(String value) {
        return TextUtils.isEmpty(value) ? "" : value;
    }

    /**
     * Copies a fetched profile into the fields and views, then shows or hides the school and
     * company sections by the profile's type.
     */
    void fillInfo(MyInfoBean info) {
        name = emptyIfBlank(info.getName());
        school = emptyIfBlank(info.getSchool());
        address = emptyIfBlank(info.getAddress());

        tvName.setText(TextFormatUtils.formatName(name));
        tvMobileNumber.setText(TextFormatUtils.formatPhone(emptyIfBlank(info.getTelephone())));
        tvSex.setText(sexText(sex));
        tvType.setText(typeText(type));
        schoolContent.setText(TextFormatUtils.formatSchool(school));
        gradeContent.setText(emptyIfBlank(info.getGrade()));
        classesContent.setText(emptyIfBlank(info.getSchoolClass()));
        studentNumberContent.setText(emptyIfBlank(info.getStudentId()));
        // Kept for save, which sends them back unchanged unless the area picker replaces them.
        province = emptyIfBlank(info.getProvince());
        city = emptyIfBlank(info.getCity());
        region = emptyIfBlank(info.getRegion());
        // Parts are joined with no separator, e.g. province A, city B, region C show as "ABC", and
        // a missing part simply drops out.
        String area = emptyIfBlank(info.getProvince()) + emptyIfBlank(info.getCity()) + emptyIfBlank(info.getRegion());
        receiveAddressContent.setText(area);
        mTvDetailAddres.setText(TextFormatUtils.formatAddress(address));
        tvCompanyName.setText(info.getCompany());
        // Section visibility follows info's type: 1 shows the school rows, 2 shows the company
        // row, 0 and 3 hide both, and any other value leaves both sections as they were.
        if (info.getType() == 1) {
            llSchoolInfo.setVisibility(View.VISIBLE);
            llCompanyName.setVisibility(View.GONE);
        } else if (info.getType() == 2) {
            llSchoolInfo.setVisibility(View.GONE);
            llCompanyName.setVisibility(View.VISIBLE);
        } else if (info.getType() == 0 || info.getType() == 3) {
            llSchoolInfo.setVisibility(View.GONE);
            llCompanyName.setVisibility(View.GONE);
        }
    }

    /**
     * Maps 1 to 男 and 2 to 女; any other code, including 0, gives an empty string.
     */
    private String sexText(int sex) {
        if (sex == 2) {
            return "女";
        } else if (sex == 1) {
            return "男";
        }
        return "";
    }

    /**
     * Maps codes 1, 2 and 3 to 学生, 机构 and 普通会员; any other code gives an empty string.
     */
    private String typeText(int type) {
        if (type == 1) {
            return "学生";
        } else if (type == 2) {
            return "机构";
        } else if (type == 3) {
            return "普通会员";

        }
        return "";
    }
}
