/*
 * Toolbar action that opens the ADB Wifi window through Main.main(null), which keeps the IDE's
 * look and feel.
 */
package com.zaldeto.adbwifiandroid.action;

import com.intellij.openapi.actionSystem.AnAction;
import com.intellij.openapi.actionSystem.AnActionEvent;
import com.zaldeto.adbwifiandroid.form.Main;

public class ToolBarBasic extends AnAction {

    @Override
    public void actionPerformed(AnActionEvent e) {
        Main.main(null);
    }
}
