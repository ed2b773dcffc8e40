/*
 * Lets the user choose a country, province and city with a ProvinceView picker and saves them
 * through the update request and submit flow inherited from ChangeUserInfoActivity. onCreate fills
 * the current area text and the picker from the user copy. The picker's listener updates the
 * address text and subtitle colour, and can show a service-area dialog once. A header tap saves
 * only when the picker has no further level, and on success the chosen address is returned as the
 * result. A tap on the locate row fetches an IP lookup response and parses the JSON between its
 * first braces.
 */
package com.solvator.componentuser.ui.activity.setting;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.SPUtils;
import com.solvator.basiclib.base.BasePresenter;
import com.solvator.basiclib.expand.utils.ResUtils;
import com.solvator.basiclib.manager.HttpManager;
import com.solvator.basiclib.manager.User;
import com.solvator.basiclib.manager.UserManager;
import com.solvator.basiclib.utils.RxUtils;
import com.solvator.basiclib.widget.pickview.ProvinceView;
import com.solvator.basiclib.widget.popupwindow.PromptPopupWindow;
import com.solvator.basiclib.widget.titlebar.HeaderView;
import com.solvator.componentuser.R;
import com.solvator.componentuser.model.LocationViewModel;
import com.solvator.componentuser.widget.LocationChangedDialog;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import org.json.JSONObject;

@Route(path = "/user/area")
public class LocationModifyActivity extends ChangeUserInfoActivity {
    public static final String IP_LOOKUP_URL = "http://int.dpool.sina.com.cn/iplookup/iplookup.php";

    private HeaderView headerView;
    private TextView locationText, locationValueText;
    private ProvinceView provinceView;
    private RelativeLayout area1Layout;
    private View.OnClickListener locationClickListener = new View.OnClickListener() {
        @Override
        @SensorsDataInstrumented
        public void onClick(View v) {
            locationText.setText(R.string.location_in);

            HttpManager.getInstance().getJsApi().getLocationIp().compose(RxUtils.applySchedulers())
                    .subscribe(responseBody -> {
                        if (responseBody == null) {
                            return;
                        }
                        // The body is read in full and cut from the first '{' to the first '}', so
                        // only a flat JSON object can be parsed; a body without either brace
                        // returns with nothing further done.
                        String body = responseBody.string();
                        int start = body.indexOf('{');
                        int end = body.indexOf('}');
                        if (start == -1 || end == -1) {
                            return;
                        }
                        String json = body.substring(start, end + 1);
                        // RxJava passes any exception thrown in this consumer, such as invalid
                        // JSON or a cid that is not a string, to the error handler below, which
                        // shows the fail text.
                        JSONObject jsonObject = new JSONObject(json);
                        String cid = (String) jsonObject.get("cid");
                        if (!TextUtils.isEmpty(cid)) {
                            Long countryCode = Long.parseLong(cid + "00");
                            Long provinceCode = Long.parseLong(cid.substring(0, 3) + "00000");
                        }
                    }, throwable -> {
                        locationText.setText(R.string.location_fail);
                        throwable.printStackTrace();
                    });
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
    };

    private View.OnClickListener operateClickListener = view -> {
        // While isHasMore() is true the tap does nothing, so a save happens only once the picker
        // reports no further level to choose.
        if (!provinceView.isHasMore()) {
            saveArea(view);
        }
    };

    private void showArea(String country, String province, String city) {
        if(locationText!=null) {
            locationText.setText(String.format("%s %s %s", country, province, city));
        }
    }

    private void saveArea(View v) {

        // A missing country, province or city becomes an empty string. Numeric codes are turned
        // into strings by concatenation, so code 86 becomes "86".
        updateUserInfo.setCountry(provinceView.getCountry() == null ? "" : provinceView.getCountry().getCode() + "");
        updateUserInfo.setTwoCode(provinceView.getCountry() == null ? "" : provinceView.getCountry().getTwoCode());
        updateUserInfo.setCountryValue(provinceView.getCountry() == null ? "" : provinceView.getCountry().getValue());
        updateUserInfo.setProvinces(provinceView.getProvince() == null ? "" : provinceView.getProvince().getCode() + "");
        updateUserInfo.setProvinceValue(provinceView.getProvince() == null ? "" : provinceView.getProvince().getValue());
        updateUserInfo.setCity(provinceView.getCity() == null ? "" : provinceView.getCity().getCode() + "");
        updateUserInfo.setCityValue(provinceView.getCity() == null ? "" : provinceView.getCity().getValue());
        // the request always carries these: kept as they are, as PersonalInfoActivity keeps them
        User user = UserManager.getUserCopy();
        updateUserInfo.setGender(user.getGender());
        updateUserInfo.setBirthday(user.getBirthday());
        updateUserInfo.setBloodGroup(user.getBloodGroup());

        // The inherited submitUpdate sends the request filled in above.
        submitUpdate(v);
    }

    @Override
    protected Object getContentViewOrResId() {
        return R.layout.activity_location_modify;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void onBackPressed() {
        // The picker gets the back press first, and the activity handles it only when the picker
        // returns true. Without a picker, back works as usual.
        if (provinceView != null) {
            if (provinceView.onBackPressed()) {
                super.onBackPressed();
            }
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        headerView = findViewById(R.id.head_view);
        locationText = findViewById(R.id.location);
        locationValueText = findViewById(R.id.location_value);
        provinceView = findViewById(R.id.province);
        area1Layout = findViewById(R.id.area1);
        headerView.bindActivity(this);
        headerView.getSubTitle().setTextColor(ResUtils.getColor(R.color.gray));
        area1Layout.setOnClickListener(locationClickListener);
        headerView.setOperateClickListener(operateClickListener);
        initUserInfo();
        // showArea reads its text from updateUserInfo right after initUserInfo, so the area shown
        // is whatever that call left there.
        showArea(updateUserInfo.getCountryValue(), updateUserInfo.getProvinceValue(),
                updateUserInfo.getCityValue());

        ProvinceView.RegionInfo countryInfo = new ProvinceView.RegionInfo();
        ProvinceView.RegionInfo provinceInfo = new ProvinceView.RegionInfo();
        ProvinceView.RegionInfo cityInfo = new ProvinceView.RegionInfo();
        User user = UserManager.getUserCopy();
        // Each level is copied only when its display value is non-empty; otherwise the picker
        // receives an empty RegionInfo for that level.
        if (user != null) {
            if (!TextUtils.isEmpty(user.getCountryValue())) {
                countryInfo.setValue(user.getCountryValue());
                countryInfo.setCode(user.getCountryCode());
                countryInfo.setTwoCode(user.getTwoCode());
            }

            if (!TextUtils.isEmpty(user.getProvinceValue())) {
                provinceInfo.setValue(user.getProvinceValue());
                provinceInfo.setCode(user.getProvinceCode());
            }

            if (!TextUtils.isEmpty(user.getCityValue())) {
                cityInfo.setValue(user.getCityValue());
                cityInfo.setCode(user.getCityCode());
            }
        }

        provinceView.setPreInfo(countryInfo, provinceInfo, cityInfo); // info from user

        // Runs on each picker change. The service dialog shows at most once, because the stored
        // flag is set right after it. The subtitle turns gray for a valid selection and
        // color_ff6200 otherwise, and the address text follows the picker.
        provinceView.setListener((countryInfo1, provinceInfo1, cityInfo1, isValid) -> {
            if (shouldShowServicePrompt()) {
                LocationChangedDialog dialog = new LocationChangedDialog(LocationModifyActivity.this);
                dialog.show();
                SPUtils.getInstance().put("has_show_service_area_prompt", true);
            }

            if (isValid) {
                headerView.getSubTitle().setTextColor(ResUtils.getColor(R.color.gray));
            } else {
                headerView.getSubTitle().setTextColor(ResUtils.getColor(R.color.color_ff6200));
            }

            if (locationValueText != null) {
                locationValueText.setText(provinceView.getAddress());
            }
        });
    }

    @Override
    protected void onUpdateSuccess() {
        super.onUpdateSuccess();
        Intent intent = new Intent();
        // The address is returned under LocationViewModel's class name, or as "" when there is no
        // picker.
        intent.putExtra(LocationViewModel.class.getName(), provinceView == null ? "" : provinceView.getAddress());
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    private boolean shouldShowServicePrompt() {
        // Once the stored flag is set, the dialog is never offered again.
        if (SPUtils.getInstance().getBoolean("has_show_service_area_prompt")) {
            return false;
        }

        // The inherited userName is checked against the chosen country code: "cn" prompts for any
        // code but 86, "tw" for any but 886, and "en" for 86 or 886. So "en" with code 1 gives
        // false, and "cn" with code 1 gives true.
        long selectedCode = provinceView.getCountry().getCode();

        // whether service area change
        if (TextUtils.equals(userName, "cn") && selectedCode != 86) {
            return true;
        }

        if (TextUtils.equals(userName, "tw") && selectedCode != 886) {
            return true;
        }

        if (TextUtils.equals(userName, "en") && selectedCode == 86) {
            return true;
        }

        if (TextUtils.equals(userName, "en") && selectedCode == 886) {
            return true;
        }

        return false;
    }

    @Override
    protected void initView() {
        // Replaces the inherited prompt setup with a popup whose text is the change-location
        // string.
        promptPopupWindow = new PromptPopupWindow(this);
        promptPopupWindow.setPromptText(R.string.change_location, true);
    }

    @Override
    protected boolean useEventBus() {
        return false;
    }
}
