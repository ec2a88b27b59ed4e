/*
 * Fetches the love-oil summary through the shared OKHttpBSHandler instance each time
 * requestLoveOil is called, and hands the outcome to the presenter given at construction. A parsed
 * PersonalLoveOil goes to requestLoveOilSucess, and an HttpRequestException's display message goes
 * to requestLoveOilFailed.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.model.usercenter.setting.loveoil;

import com.quavorix.lovegomall.lovegomall.mybusiness.presenter.usercenter.loveoil.LoveOilPresenter;
import com.quavorix.lovegomall.lovegomall.mycore.exceptions.HttpRequestException;
import com.quavorix.lovegomall.lovegomall.mycore.httpservice.apiservice.HttpObserver;
import com.quavorix.lovegomall.lovegomall.mycore.httpservice.apiservice.OKHttpBSHandler;

//请求爱油数据
public class PersonalLoveoilModel  {

    LoveOilPresenter loveOilPresenter;

    public PersonalLoveoilModel(LoveOilPresenter loveOilPresenter){
        this.loveOilPresenter =loveOilPresenter;
    }


    public void requestLoveOil(){
        OKHttpBSHandler.getInstance().getPersonalLoveOil().subscribe(

                    new HttpObserver<PersonalLoveOil>() {
                        @Override
                        protected void onError(HttpRequestException e) {
                            // Both callbacks check the presenter for null, so a model built with a
                            // null presenter drops the result instead of throwing.
                            if (null != loveOilPresenter) {
                                loveOilPresenter.requestLoveOilFailed(e.getDisplayMessage());
                            }
                        }

                        @Override
                        public void onNext(PersonalLoveOil oilLove) {
                            if (null != loveOilPresenter) {
                                loveOilPresenter.requestLoveOilSucess(oilLove);
                            }
                        }

                        // Nothing is done at completion; all delivery happens in onNext and
                        // onError.
                        @Override
                        public void onCompleted() {
                        }
                    }
            );

    }
}
