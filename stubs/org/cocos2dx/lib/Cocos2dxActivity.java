// Stand-in for the cocos2d-x engine's activity: the engine itself is not rebuilt. It is the Activity
// the game's activity extends; the engine hands the game's commands to showDialog.
package org.cocos2dx.lib;

import android.app.Activity;

public class Cocos2dxActivity extends Activity {

    public void showDialog(String title, String message) {
    }
}
