package com.renvifen.pdfconverter.activity;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Common base of the app's screens. It adds nothing to AppCompatActivity; the screens extend it so
 * that they share one parent.
 */
public class BaseActivity extends AppCompatActivity {
}
