/*
 * Runs adb at the given path with tcpip 5555, then connect to the given address, and shows the
 * joined output in a dialog.
 */
package com.zaldeto.adbwifiandroid.manage;

import javax.swing.JOptionPane;

public class ConnectSDK {

    public void run(String path, String ip) {
        String output = "";
        try {
            for (String[] args : new String[][]{{"tcpip", "5555"}, {"connect", ip}}) {
                Process process = new ProcessBuilder(path, args[0], args[1]).redirectErrorStream(true).start();
                // Reading all output before waitFor keeps adb from stalling on a full pipe.
                output += new String(process.getInputStream().readAllBytes());
                process.waitFor();
            }
        } catch (Exception e) {
            output = e.getMessage();
        }
        JOptionPane.showMessageDialog(null, output);
    }
}
