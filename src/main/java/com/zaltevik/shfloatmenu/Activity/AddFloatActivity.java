/*
 * Lists every ActionEnum value and stores the user's pick as a new binding. Actions flagged with a
 * detail first go through FloatActionEditSDK's app picker and are saved only if an app was chosen.
 * Other actions are saved straight away under their own action name. Each save inserts one row
 * with a random bindID, the current time and a sort value equal to the number of rows already
 * stored, then closes the screen.
 */
package com.zaltevik.shfloatmenu.Activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.zaltevik.shfloatmenu.BallSDK.ActionEnum;
import com.zaltevik.shfloatmenu.BallSDK.FloatActionEditSDK;
import com.zaltevik.shfloatmenu.Bean.BindBean;
import com.zaltevik.shfloatmenu.Bean.BindBeanSqlUtil;
import com.zaltevik.shfloatmenu.Bean.DetailBean;
import com.zaltevik.shfloatmenu.R;
import com.zaltevik.shfloatmenu.Util.TimeUtils;

import java.util.UUID;

public class AddFloatActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_float);
        initTitleBar();
        ListView listView = findViewById(R.id.id_listview);
        // Resource id 0 is never used because getView is overridden and inflates its own row
        // layout.
        listView.setAdapter(new ArrayAdapter<ActionEnum>(this, 0, ActionEnum.values()) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // A new row is inflated on every call and convertView is not reused.
                View v = View.inflate(AddFloatActivity.this, R.layout.iv_home_action, null);
                ((ImageView) v.findViewById(R.id.id_img)).setImageResource(getItem(position).getActionImg());
                ((TextView) v.findViewById(R.id.id_action_name)).setText(getItem(position).getActionName());
                return v;
            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position maps back to the enum through the same values() order that fills
                // the adapter.
                final ActionEnum actionEnum = ActionEnum.values()[position];
                if (actionEnum.isHasDetail()) {
                    FloatActionEditSDK.getInstance().bindAction(AddFloatActivity.this, actionEnum, null, new FloatActionEditSDK.OnDetailBeanListener() {
                        @Override
                        public void result(boolean isOK, String bindname, DetailBean detailBean) {
                            // Cancelling the picker gives isOK false, so nothing is saved and the
                            // screen stays open.
                            if (isOK) {
                                save(actionEnum, bindname, detailBean);
                            }
                        }
                    });
                } else {
                    save(actionEnum, actionEnum.getActionName(), null);
                }
            }
        });
    }

    private void save(ActionEnum actionEnum, String bindName, DetailBean detailBean) {
        // With five rows stored (sort 0–4) the new row gets sort 5 and lists last. The null id
        // makes add insert the row and assign an id.
        BindBeanSqlUtil.getInstance().add(new BindBean(null, UUID.randomUUID().toString(), bindName, BindBeanSqlUtil.getInstance().searchAll().size(), TimeUtils.getCurrentTime(), actionEnum, detailBean));
        finish();
    }
}
