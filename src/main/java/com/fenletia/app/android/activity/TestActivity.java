/*
 * Activity that only shows the R.layout.text layout, with no further behavior.
 */
package com.fenletia.app.android.activity;

import android.os.Bundle;

import com.fenletia.app.android.R;

public class TestActivity extends BaseActivity{
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.text);


    }
}
