/*
 * Base for fragment screens in a presenter-view setup. onAttach builds the presenter through
 * createPresenter and gives it this fragment as its view, along with the host Activity.
 * onViewCreated binds ButterKnife and then runs the subclass hooks initView, initData and
 * initListener in that order. onDestroy dismisses and drops every dialog before detaching the
 * presenter. Subclasses supply the layout id and the hooks, and presenters reach the toast and
 * loading helpers through IBaseView. One CommonDialog field is shared by all three dialog helpers,
 * so a later helper call reuses and reshapes the same dialog instance.
 */
package com.quavorix.lovegomall.lovegomall.mycore.base;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.growingio.android.sdk.agent.VdsAgent;
import com.quavorix.lovegomall.lovegomall.mycore.customviews.LoadingDialog;
import com.quavorix.lovegomall.lovegomall.mycore.customviews.dialog.CommonDialog;
import com.quavorix.lovegomall.lovegomall.mycore.customviews.dialog.UniverserDialog;
import com.quavorix.lovegomall.lovegomall.mycore.utils.ToastUtil;

import me.yokeyword.fragmentation.SupportFragment;

public abstract class BaseFragment<T extends BasePresenter> extends SupportFragment implements IBaseView {
    /**
     * Taken from the attach context, so it is ready for subclasses before any view exists.
     */
    protected  LayoutInflater mLayoutInflater ;
    private Unbinder unbinder;
    protected LoadingDialog mLoadingDialog;

    private UniverserDialog confirmDialog;
    private CommonDialog commonDialog;

    protected T mPresenter;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mLayoutInflater = LayoutInflater.from(context);
        // The presenter is created on attach, before onCreateView, so createPresenter must not
        // rely on views. A null return is allowed and leaves the fragment with no presenter to
        // attach or detach.
        mPresenter = createPresenter();
        if (mPresenter != null) {
            /**
             * 绑定 this(view)实例
             */
            mPresenter.attachView(this,getActivity());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(getResourceId(), container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding must come first because initView and the later hooks read the
        // ButterKnife-injected fields, which stay null until bind returns.
        unbinder= ButterKnife.bind(this,view);
        initView(view);
        initData();
        initListener();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Each dialog is dismissed if showing and then dropped, so none outlives the host. The
        // presenter is detached last, and in BasePresenter that clears only its Context.
        if (unbinder!=null)
        unbinder.unbind();
        if(mLoadingDialog!=null){
            if(mLoadingDialog.isShowing())
            mLoadingDialog.dismiss();
            mLoadingDialog.clearAnimationCache();
            mLoadingDialog = null;

        }
        if (confirmDialog != null) {
            if (confirmDialog.isShowing()) {
                confirmDialog.dismiss();
            }
            confirmDialog = null;
        }
        if (commonDialog != null) {
            if (commonDialog.isShowing()) {
                commonDialog.dismiss();
            }
            commonDialog = null;
        }
        if (mPresenter != null) {
            mPresenter.detachView(false);
        }
    }

    /**
     * May return null, in which case attach and destroy make no presenter calls.
     */
    public abstract T createPresenter();

    protected abstract  int getResourceId();

    protected abstract void initView(View view);

    protected abstract void initData();

    protected abstract void initListener();

    /**
     * Null or empty messages are ignored. The application context is used so the toast does not
     * depend on the fragment still being attached.
     */
    public void showConfirmToastMessage(String msg) {
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        ToastUtil.showConfirmToast(BaseApplication.getInstance().getApplicationContext(), msg);
    }

    /**
     * Routes to ToastUtil.showConfirmToast, the same call showConfirmToastMessage makes.
     */
    public void showNomalToastMessage(String msg){
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        ToastUtil.showConfirmToast(BaseApplication.getInstance().getApplicationContext(), msg);
    }


    /**
     * Uses the alert toast instead, and ignores empty text the same way.
     */
    public void showWarningToastMessage(String msg) {
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        ToastUtil.showAlertToast(BaseApplication.getInstance().getApplicationContext(), msg);
    }

    /**
     * Does nothing once detached from the Activity. The first call constructs the dialog with
     * these texts. Later calls replace its content, dismiss it if open, and show it again unless
     * this fragment is hidden. Each button calls the matching CommonDialogInterface method, if one
     * is given, and then dismisses.
     */
    public void showCommonContentDialog(String title, String content, String cancel, String ok, final BaseActivity.CommonDialogInterface dialogInterface) {
        if (getActivity() == null) {
            return;
        }
        if (commonDialog == null) {
            commonDialog = new CommonDialog(getActivity(), title, content, cancel, ok);
        } else {
            commonDialog.setCommonContent(title, content, cancel, ok);
            if (commonDialog.isShowing()) {
                commonDialog.dismiss();
            }
            if (!isHidden()) {
                VdsAgent.showDialog(commonDialog);
            }
        }
        // The listener is replaced on every call, so only the latest caller's callbacks fire. It
        // reads the commonDialog field at click time.
        commonDialog.setOnConfirmListener(new UniverserDialog.OnConfirmListener() {
            @Override
            public void cancelClickListener() {
                if (dialogInterface != null) {
                    dialogInterface.doLeftOperation();
                }
                commonDialog.dismiss();
            }

            @Override
            public void okClickListener() {
                if (dialogInterface != null) {
                    dialogInterface.doRightOperation();
                }
                commonDialog.dismiss();
            }
        });
    }

    /**
     * Single-button variant: btTitle goes in the cancel slot with an empty ok text, and the extra
     * true flag is passed to CommonDialog. Reuse and callbacks follow showCommonContentDialog.
     */
    public void showCommonSingleBtDialog(String title, String content, String btTitle,final BaseActivity.CommonDialogInterface dialogInterface){
        if (getActivity() == null) {
            return;
        }
        if (commonDialog == null) {
            commonDialog = new CommonDialog(getActivity(), title, content, btTitle, "", true);
        } else {
            commonDialog.setCommonContent(title, content, btTitle, "");
            if (commonDialog.isShowing()) {
                commonDialog.dismiss();
            }
            if (!isHidden()) {
                VdsAgent.showDialog(commonDialog);
            }
        }
        commonDialog.setOnConfirmListener(new UniverserDialog.OnConfirmListener() {
            @Override
            public void cancelClickListener() {
                if (dialogInterface != null) {
                    dialogInterface.doLeftOperation();
                }
                commonDialog.dismiss();
            }

            @Override
            public void okClickListener() {
                if (dialogInterface != null) {
                    dialogInterface.doRightOperation();
                }
                commonDialog.dismiss();
            }
        });

    }


    /**
     * Same reuse rules, with a caller-supplied content view in place of text. isSingleBt is passed
     * through to CommonDialog on both creation and reuse.
     */
    public void showCommonCustomLayoutDialog(String title, View contentView, String cancel, String ok,boolean isSingleBt,final BaseActivity.CommonDialogInterface dialogInterface) {
        if (getActivity() == null) {
            return;
        }
        if (commonDialog == null) {
            commonDialog = new CommonDialog(getActivity(), title, contentView, cancel, ok,isSingleBt);
        } else {
            commonDialog.setCustomLayout(title, contentView, cancel, ok,isSingleBt);
            if (commonDialog.isShowing()) {
                commonDialog.dismiss();
            }
            if (!isHidden()) {
                VdsAgent.showDialog(commonDialog);
            }
        }
        commonDialog.setOnConfirmListener(new UniverserDialog.OnConfirmListener() {
            @Override
            public void cancelClickListener() {
                if (dialogInterface != null) {
                    dialogInterface.doLeftOperation();
                }
                commonDialog.dismiss();
            }

            @Override
            public void okClickListener() {
                if (dialogInterface != null) {
                    dialogInterface.doRightOperation();
                }
                commonDialog.dismiss();
            }
        });
    }

    @Override
    public void showDataLoadingProcess(String msg) {
        if (getActivity() == null) {
            return;
        }
        if (mLoadingDialog == null)
            mLoadingDialog = new LoadingDialog(getActivity());
        if(!isHidden()){
            if (!mLoadingDialog.isShowing())
                mLoadingDialog.showDialog();
        }
    }

    @Override
    public void hideDataLoadingProcess() {
        if (mLoadingDialog == null && getActivity() != null ){
            mLoadingDialog = new LoadingDialog(getActivity());
        }
        if (mLoadingDialog != null)
            mLoadingDialog.closeDialog();
    }
}
