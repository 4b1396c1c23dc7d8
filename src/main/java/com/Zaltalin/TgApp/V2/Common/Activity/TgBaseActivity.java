package com.Zaltalin.TgApp.V2.Common.Activity;

import android.support.v7.app.AppCompatActivity;

public class TgBaseActivity extends AppCompatActivity
{
}
