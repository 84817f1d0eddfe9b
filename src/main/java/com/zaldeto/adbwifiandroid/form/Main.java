/*
 * Shows a Swing window where the user picks an adb location and types a device IP, then passes
 * both strings to ConnectSDK.run when the connect button is clicked. main creates the shared
 * static frame, roughly centres it and fills it with a new Main instance's panel. The constructor
 * first builds every component in $$$setupUI$$$, then attaches the two mouse listeners that read
 * and write those fields.
 */
package com.zaldeto.adbwifiandroid.form;

import com.intellij.uiDesigner.core.GridConstraints;
import com.intellij.uiDesigner.core.GridLayoutManager;
import com.zaldeto.adbwifiandroid.manage.ConnectSDK;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.Insets;
import java.awt.Toolkit;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.File;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.UIManager;
import javax.swing.UnsupportedLookAndFeelException;

import static com.intellij.uiDesigner.core.GridConstraints.*;

public class Main {
    /**
     * Assigned only in main, where it is the parent window for the file chooser.
     */
    private static JFrame frame;
    private JTextField editPath;
    private JButton locationButton;
    private JButton connectDeviceButton;
    public JPanel panelmain;
    private JTextField editIp;

    public Main() {
        // Must run before the listeners are attached, because it creates the buttons and text
        // fields they use; otherwise the fields are still null.
        $$$setupUI$$$();
        connectDeviceButton.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent e) {
                super.mouseClicked(e);
                // Only the IP field is compared with its initial text, so the path field is passed
                // as typed, even if it still shows its initial text.
                if (!editIp.getText().equals("IP Android Device")) {
                    new ConnectSDK().run(editPath.getText(), editIp.getText());
                } else {
                    JOptionPane.showMessageDialog(null, "Location SDK or IP dont null");
                }
            }
        });
        locationButton.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent e) {
                super.mouseClicked(e);
                try {
                    // The chooser opens at "/home" with the platform separator, for example
                    // "\home" on Windows.
                    String filename = File.separator + "home";
                    JFileChooser fc = new JFileChooser(new File(filename));
                    // The dialog's return value is ignored; if nothing is selected,
                    // getSelectedFile gives null and the resulting exception is swallowed below,
                    // leaving editPath unchanged.
                    fc.showOpenDialog(frame);
                    File selFile = fc.getSelectedFile();
                    editPath.setText(selFile.getPath());
                } catch (Exception ignored) {
                }
            }
        });
    }

    public static void main(String[] args) {
        try {
            if (args != null) { // null from the IDE: keep its look and feel
                UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
            }
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (UnsupportedLookAndFeelException e) {
            e.printStackTrace();
        }
        frame = new JFrame("ADB Wifi Connection");
        Dimension dimension = Toolkit.getDefaultToolkit().getScreenSize();
        double width = dimension.getWidth();
        double height = dimension.getHeight();
        // Centring assumes a 450 by 450 window: on a 1920 by 1080 screen x is (1920 - 450) / 2 =
        // 735 and y is (1080 - 450) / 2 = 315.
        int x = (int) ((width - 450.0) / 2);
        int y = (int) ((height - 450.0) / 2);
        frame.setLocation(x, y);
        frame.setContentPane(new Main().panelmain);
        // Disposing rather than exiting means closing this window leaves the hosting JVM, such as
        // the IDE, running.
        frame.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
        // pack sizes the frame from the grid's preferred sizes, so the 450-pixel centring above is
        // only approximate.
        frame.pack();
        frame.setVisible(true);
    }


    private void createUIComponents() {
    }

    // Builds the form's components and layout
    private void $$$setupUI$$$() {
        panelmain = new JPanel();
        // Seven rows and two columns, with insets top 10, left 10, bottom 15 and right 15; -1
        // keeps the default gaps.
        panelmain.setLayout(new GridLayoutManager(7, 2, new Insets(10, 10, 15, 15), -1, -1, false, false));
        panelmain.setEnabled(true);
        JLabel label = new JLabel();
        // If the icon resource is missing, getResource returns null and the ImageIcon constructor
        // throws.
        label.setIcon(new ImageIcon(getClass().getResource("/com/zaldeto/adbwifiandroid/assets/ic_launcher.png")));
        Font font = label.getFont();
        if (font != null) {
            label.setFont(new Font(font.getName(), font.getStyle(), 28));
        }
        label.setText("ADB Wifi for Android Development");
        panelmain.add(label, new GridConstraints(0, 0, 1, 2, ANCHOR_CENTER, FILL_NONE, SIZEPOLICY_FIXED, SIZEPOLICY_FIXED, null, null, null));
        editPath = new JTextField();
        editPath.setText("SDK Android Location...(Ex : /home/devuser/sdk/adb)");
        panelmain.add(editPath, new GridConstraints(1, 0, 1, 1, ANCHOR_WEST, FILL_HORIZONTAL, SIZEPOLICY_CAN_GROW | SIZEPOLICY_WANT_GROW, SIZEPOLICY_FIXED, null, new Dimension(150, -1), null));
        connectDeviceButton = new JButton();
        connectDeviceButton.setText("Connect Device");
        panelmain.add(connectDeviceButton, new GridConstraints(6, 0, 1, 2, ANCHOR_CENTER, FILL_HORIZONTAL, SIZEPOLICY_CAN_SHRINK | SIZEPOLICY_CAN_GROW, SIZEPOLICY_FIXED, null, null, null));
        editIp = new JTextField();
        editIp.setText("IP Android Device");
        // Spans rows 2 to 5 in column 0, but a fixed vertical size policy keeps it one line tall.
        panelmain.add(editIp, new GridConstraints(2, 0, 4, 1, ANCHOR_WEST, FILL_HORIZONTAL, SIZEPOLICY_CAN_GROW | SIZEPOLICY_WANT_GROW, SIZEPOLICY_FIXED, null, new Dimension(150, -1), null));
        locationButton = new JButton();
        locationButton.setText("Location");
        // Spans rows 1 and 2 in column 1 and is anchored to the top, so it sits beside the path
        // field.
        panelmain.add(locationButton, new GridConstraints(1, 1, 2, 1, ANCHOR_NORTH, FILL_HORIZONTAL, SIZEPOLICY_CAN_SHRINK | SIZEPOLICY_CAN_GROW, SIZEPOLICY_FIXED, null, null, null));
    }

    public JComponent $$$getRootComponent$$$() {
        return panelmain;
    }
}
