/*
 * IDE action that opens the same connection window through Main.main(null), keeping the IDE's look
 * and feel.
 */
package com.zaldeto.adbwifiandroid.manage;

import com.intellij.openapi.actionSystem.AnAction;
import com.intellij.openapi.actionSystem.AnActionEvent;
import com.zaldeto.adbwifiandroid.form.Main;

public class ADB extends AnAction {

    @Override
    public void actionPerformed(AnActionEvent arg) {
        Main.main(null);
    }
}
