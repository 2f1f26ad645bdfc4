/*
 * A compound row that inflates view_add_sub into itself and hands out its three text views:
 * callers read and write the num text and attach their own click handlers to add and sub. The view
 * never changes num itself, so any counting belongs to those handlers.
 */
package com.ck.driver.order.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tool.module_order.R;

public class AddSubView extends LinearLayout {
    private TextView add;
    private TextView sub;
    private TextView num;


    public AddSubView(Context context) {
        this(context,null);
    }

    public AddSubView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Attaching to this makes the row the inflated layout's parent, so the findViewById calls
        // below search it.
        LayoutInflater.from(context).inflate(R.layout.view_add_sub,this);
        sub = this.findViewById(R.id.child_text_jian);
        num = this.findViewById(R.id.child_text_num);
        add = this.findViewById(R.id.child_text_add);
    }

    public void setNum (String textNum){
        num.setText(textNum);

    }

    public String getNum (){
        return num.getText().toString();
    }
    public void setAddOnclickListener(OnClickListener onclickListener){

        add.setOnClickListener(onclickListener);

    }

    public void setSubOnclickListener(OnClickListener onclickListener){

        sub.setOnClickListener(onclickListener);
    }
}
