/*
 * Shows and edits the signed-in user's avatar, nickname, sex and birthday, seeded from values
 * cached in SharedPreferenceHandler. Taps on the four rows open a photo picker, a nickname editor,
 * an options picker or a date picker. Each result is written into its row's right text, and
 * modifyUserInfo then reads that text back and sends one field to the presenter. Avatars take an
 * extra step: the Base64 image goes through uploadUserHeadImage first, and only the returned URL
 * is sent. When the presenter reports success, all four row values are written back to the cache
 * under the same keys initData reads.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.view.usercenter.setting.account;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.OptionsPickerView;
import com.bigkoo.pickerview.TimePickerView;
import com.bigkoo.pickerview.listener.OnDismissListener;
import com.quavorix.lovegomall.R;
import com.quavorix.lovegomall.lovegomall.mybusiness.presenter.usercenter.setting.account.PersonnalInfoPresenter;
import com.quavorix.lovegomall.lovegomall.mycore.base.BaseActivity;
import com.quavorix.lovegomall.lovegomall.mycore.cacheservice.SharedPreferenceHandler;
import com.quavorix.lovegomall.lovegomall.mycore.customviews.LGPersonalInfoItemView;
import com.quavorix.lovegomall.lovegomall.mycore.utils.ImageManager;
import com.quavorix.lovegomall.lovegomall.mycore.utils.TimeUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class PersonalInfoActivity extends BaseActivity<PersonnalInfoPresenter> implements IPersonnalInfoView {

    @BindView(R.id.view_head)
    LGPersonalInfoItemView viewHead;
    @BindView(R.id.view_nick_name)
    LGPersonalInfoItemView viewNickName;
    @BindView(R.id.view_sex)
    LGPersonalInfoItemView viewSex;
    @BindView(R.id.view_birthday)
    LGPersonalInfoItemView viewBirthday;

    /**
     * Request codes passed to the launched activities and matched again in onActivityResult to
     * tell the returning screens apart.
     */
    private final int EDIT_NAME_CODE = 1;
    private final int EDIT_SEX_CODE = 2;
    private final int SELECT_PHOTO_CODE = 3;
    private final int EDIT_BIRTHDAY_CODE = 4;
    /**
     * Avatar URL last loaded from the cache or returned by an upload; it is the value sent for
     * modify type 3 and cached on success.
     */
    private String userHeadUrl;

    /**
     * Labels for the sex picker, rebuilt on each selectSex call; the picker's chosen index maps
     * back into this list.
     */
    List<String> mSexList;
    private TimePickerView mTimePickerView;
    OptionsPickerView mReasonPickerView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_personal_info;
    }

    @Override
    protected PersonnalInfoPresenter createPresenter() {
        return new PersonnalInfoPresenter();
    }

    @Override
    protected void initView() {
        setTitle("个人信息");
        viewHead.setIs_show_line(false);
        viewNickName.setIs_show_line(false);
        viewSex.setIs_show_line(false);
        viewBirthday.setIs_show_line(false);
    }

    @Override
    protected void initLisenners() {

    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // These cache keys are the same ones modifyUserInfoSuccess writes, so a successful edit
        // shows up the next time this screen opens.
        String nickName = SharedPreferenceHandler.getInstance().getString("nickName");
        String phone = SharedPreferenceHandler.getInstance().getString("phone");
        String userhead = SharedPreferenceHandler.getInstance().getString("userhead");
        String sex = SharedPreferenceHandler.getInstance().getString("sex");
        String birthDate = SharedPreferenceHandler.getInstance().getString("birthDate");

        // An empty cached avatar leaves userHeadUrl unset and the head image untouched.
        if (!TextUtils.isEmpty(userhead)) {
            userHeadUrl =userhead;
            ImageManager.loagCircleImage(userhead, viewHead.getRightImageView());
        }

        // The nickname falls back to the phone number, then to a fixed placeholder, so the row is
        // never blank.
        if (!TextUtils.isEmpty(nickName)) {
            viewNickName.setRightText(nickName);
        } else {
            if (!TextUtils.isEmpty(phone)) {
                viewNickName.setRightText(phone);
            } else {
                viewNickName.setRightText("未设置昵称");
            }
        }

        // Stored sex codes: "1" shows 男, "2" shows 女, and anything else, including empty or "0",
        // shows 保密; modifyUserInfo reverses this mapping.
        if (!TextUtils.isEmpty(sex) && sex.equals("1")){
            viewSex.setRightText("男");
        } else if (!TextUtils.isEmpty(sex) && sex.equals("2")) {
            viewSex.setRightText("女");
        } else {
            viewSex.setRightText("保密");
        }

        // An empty cached birthday leaves the row's right text unchanged.
        if (!TextUtils.isEmpty(birthDate)){
            viewBirthday.setRightText(birthDate);
        }
    }

    /**
     * The generated binding routes clicks from all four rows here, and the view id picks the
     * action.
     */
    @OnClick({R.id.view_head, R.id.view_nick_name, R.id.view_sex, R.id.view_birthday})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.view_head:
                SelectPhotoActivity.launchForResult(this, SELECT_PHOTO_CODE, true, 1);
                break;
            case R.id.view_nick_name:
                // The current row text, which may be the phone fallback or the placeholder, is
                // handed to the editor as its starting value.
                EditNickNameActivity.launchForResult(this, viewNickName.getRightText(), EDIT_NAME_CODE);
                break;
            case R.id.view_sex:
                selectSex();
                break;
            case R.id.view_birthday:
                selectBirthday();
                break;

        }
    }

    /**
     * 性别选项
     */
    private void selectSex() {
        // A new list and picker are built on every tap, so no picker state carries over between
        // openings.
        mSexList = new ArrayList<>();
        mSexList.add("男");
        mSexList.add("女");
        mSexList.add("保密");
        mReasonPickerView = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                viewSex.setRightText(mSexList.get(options1));
                modifyUserInfo(2);
            }
        })
                .setSubmitColor(getResources().getColor(R.color.color_F2_64_64))
                .setCancelColor(getResources().getColor(R.color.color_F2_64_64))
                .isCenterLabel(false)
                .setLabels("", "", "")
                .build();
        mReasonPickerView.setPicker(mSexList);
        mReasonPickerView.show();
    }

    /**
     * 出生日期选择器
     */
    private void selectBirthday() {
        // Now is the latest selectable date, so a future birthday cannot be picked; the start
        // bound is passed as null.
        Calendar selectedDate = Calendar.getInstance();
        selectedDate.setTime(new Date());

        // Shows year, month and day wheels only, with blank labels; on confirm the row text is
        // updated and a type-4 modify is sent.
        mTimePickerView = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // The date is formatted as yyyy-MM-dd, a 10-character string, which passes the
                // length check in modifyUserInfo.
                viewBirthday.setRightText(TimeUtils.date2String(date, new SimpleDateFormat("yyyy-MM-dd")));
                modifyUserInfo(4);
            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("", "", "", "", "", "")
                .setSubmitColor(ContextCompat.getColor(this, R.color.color_FF_4B_60))
                .setCancelColor(ContextCompat.getColor(this, R.color.color_FF_4B_60))
                .setRangDate(null, selectedDate)
                .build();

        // Must run after build because it sets the initial date on mTimePickerView; the picker
        // then opens at 2000-03-03 instead of today.
        initSelectTime();

        mTimePickerView.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(Object o) {
                // Resets the birthday row background to the color_ff_ff_ff resource whenever the
                // picker is dismissed.
                viewBirthday.setBackgroundColor(ContextCompat.getColor(PersonalInfoActivity.this, R.color.color_ff_ff_ff));
            }
        });
        mTimePickerView.show();
    }

    private void initSelectTime() {

        try {
            // The input is a fixed literal matching the pattern, so the parse succeeds; the catch
            // only satisfies the checked ParseException.
            String s= "2000-03-03";
            SimpleDateFormat s_format = new SimpleDateFormat("yyyy-MM-dd");
            Date startDate = s_format.parse(s);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(startDate);

            mTimePickerView.setDate(calendar);

        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled returns are ignored; data is read only after RESULT_OK.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case EDIT_NAME_CODE:
                    // The editor returns the new name under the "data" extra, and it is shown in
                    // the row before the server call is made.
                    viewNickName.setRightText(data.getStringExtra("data"));
                    modifyUserInfo(1);
                    break;
                case EDIT_SEX_CODE:
                    break;
                case SELECT_PHOTO_CODE:
                    // The photo screen returns the image as a Base64 string under "data"; it is
                    // uploaded before any profile change is sent.
                    String Base64Str = data.getStringExtra("data");
                    uploadUserHeadImage(Base64Str);
                    break;
                case EDIT_BIRTHDAY_CODE:
                    break;

            }
        }

    }

    /**
     * 上传用户头像
     */
    public void uploadUserHeadImage(String Base64Str) {
        // The presenter answers through uploadUserHeadImageSuccess or uploadUserHeadImageError.
        mPresenter.uploadUserHeadImage(Base64Str);
    }

    @Override
    public void uploadUserHeadImageSuccess(String userHeadUrl) {
        // The new URL is stored first so both the type-3 modify below and the cache write in
        // modifyUserInfoSuccess use it.
        this.userHeadUrl = userHeadUrl;
        ImageManager.loadImg(this.userHeadUrl, viewHead.getRightImageView());
        modifyUserInfo(3);
    }

    @Override
    public void uploadUserHeadImageError(String message) {
        // A null or empty server message falls back to a fixed failure text.
        showWarningToastMessage(TextUtils.isEmpty(message) ? "上传头像失败" : message);
    }

    /**
     *  1:修改用户名称。2:修改用户性别。3:修改用户头像。4:修改用户生日。
     * @param modifyType
     */
    public void modifyUserInfo(int modifyType) {
        // Row text to code: 男 gives "1", 女 gives "2", and 保密 or empty text gives "0".
        String sexText = viewSex.getRightText();
        String sex = "0";
        if (!TextUtils.isEmpty(sexText) && sexText.equals("男")) {
            sex = "1";
        } else if (!TextUtils.isEmpty(sexText) && sexText.equals("女")) {
            sex = "2";
        }
        String birthday = viewBirthday.getRightText();
        // Anything shorter than a full yyyy-MM-dd value, such as "2000-3-3" at 8 characters, is
        // sent as an empty birthday.
        if (TextUtils.isEmpty(birthday) || birthday.length() < 10) {
            birthday = "";
        }
        // Each type fills one argument position and passes empty strings for the other three
        // (avatar URL, nickname, sex, birthday, in that order); an unknown type sends nothing.
        switch (modifyType) {
            case 1://修改用户名称。
                mPresenter.modifyUserInfo("", viewNickName.getRightText(), "", "");
                break;
            case 2://修改用户性别。
                mPresenter.modifyUserInfo("", "", sex, "");
                break;
            case 3://修改用户头像。
                mPresenter.modifyUserInfo(userHeadUrl, "", "", "");
                break;
            case 4://修改用户生日。
                mPresenter.modifyUserInfo("", "", "", birthday);
                break;
        }
    }

    @Override
    public void modifyUserInfoSuccess() {
        // Re-derives the sex code with the same mapping as modifyUserInfo, then caches all four
        // rows, not just the one that changed.
        showConfirmToastMessage("修改用户信息成功");
        String sexText = viewSex.getRightText();
        String sex = "0";
        if (!TextUtils.isEmpty(sexText) && sexText.equals("男")) {
            sex = "1";
        } else if (!TextUtils.isEmpty(sexText) && sexText.equals("女")) {
            sex = "2";
        }
        SharedPreferenceHandler.getInstance().setString("nickName", viewNickName.getRightText());
        SharedPreferenceHandler.getInstance().setString("sex", sex);
        SharedPreferenceHandler.getInstance().setString("birthDate", viewBirthday.getRightText());
        SharedPreferenceHandler.getInstance().setString("userhead", userHeadUrl);
    }

    @Override
    public void modifyUserInfoError(String message) {
        showWarningToastMessage(TextUtils.isEmpty(message) ? "修改用户信息失败" : message);
    }
}
