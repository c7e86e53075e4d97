/*
 * An activity with no behaviour of its own; splash opens it next.
 */
package com.tormera.video;

import android.support.v7.app.AppCompatActivity;

public class RecyclerViewNormalActivity extends AppCompatActivity {
}
