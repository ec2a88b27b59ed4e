/*
 * A no-network placeholder inflated from view_network_exception, offering two actions. Tapping the
 * message area opens the system Settings screen, and the retry button calls the optional
 * NetWorkListener so the host can reload. init keeps the context for the Settings launch and wires
 * the listeners after inflation, because both lookups need the inflated children.
 */
package com.quavorix.lovegomall.lovegomall.mycore.customviews;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.quavorix.lovegomall.R;

public class NetworkExceptionView extends LinearLayout {
    Context mContext;
    View rootView;
    LinearLayout ll_no_net_work;
    Button bt_retry;
    NetWorkListener netWorkListener;

    public void setOnNetWorkListener(NetWorkListener netWorkListener) {
        this.netWorkListener = netWorkListener;
    }

    public NetworkExceptionView(Context context) {
        super(context);
        init(context);
    }

    public NetworkExceptionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public NetworkExceptionView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    /**
     * Every constructor routes here, so inflation and listener setup happen once per instance.
     */
    private void init(Context context) {
        mContext = context;
        rootView = LayoutInflater.from(mContext).inflate(R.layout.view_network_exception, this);
        ll_no_net_work = (LinearLayout) rootView.findViewById(R.id.ll_no_net_work);
        bt_retry = (Button) rootView.findViewById(R.id.bt_retry);
        initListener();
    }

    private void initListener(){
        ll_no_net_work.setOnClickListener(new OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                if(mContext!=null) {
                    Intent intent = new Intent(Settings.ACTION_SETTINGS);
                    // FLAG_ACTIVITY_NEW_TASK lets startActivity work when mContext is not an
                    // Activity, such as an application context.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    mContext.startActivity(intent);
                }
            }
        });
        bt_retry.setOnClickListener(new OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // Without a registered listener, a retry tap does nothing.
                if(netWorkListener!=null){
                    netWorkListener.OnNetReTry();
                }
            }
        });
    }

    /**
     * Implemented by the host to repeat its request; called once for each retry tap.
     */
    public interface NetWorkListener {
        void OnNetReTry();
    }
}
