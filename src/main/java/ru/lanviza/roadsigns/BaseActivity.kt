/*
 * Shared AppCompat base for the app's screens, adding nothing to AppCompatActivity itself.
 */
package ru.lanviza.roadsigns

import androidx.appcompat.app.AppCompatActivity

open class BaseActivity : AppCompatActivity()
