/*
 * GUI tests that call Main.main, or perform each action registered in plugin.xml through IdeHost,
 * and then work with the window. They find components by type and text, drive them, and check the
 * field text or dialog message that results. Every lookup goes through shown, which polls all
 * showing windows for up to about 30 seconds, so tests wait for the UI instead of racing it. After
 * each test all windows are disposed, so later searches cannot match leftovers.
 */
package com.zaldeto.adbwifiandroid.form;

import com.zaldeto.adbwifiandroid.IdeHost;

import java.awt.Component;
import java.awt.Container;
import java.awt.EventQueue;
import java.awt.Window;
import java.awt.event.MouseEvent;
import java.io.File;
import java.util.Arrays;
import java.util.function.Predicate;
import java.util.stream.Stream;

import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.UIManager;

import org.junit.After;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class MainTest {

    @After
    public void closeWindows() {
        for (Window window : Window.getWindows()) {
            window.dispose();
        }
    }

    @Test
    public void locationFillsTheSdkFieldWithTheChosenFile() throws Exception {
        File file = new File("pom.xml").getAbsoluteFile();
        Main.main(null);
        // Looked up before the click so the same field object can be compared after its text
        // changes.
        JTextField path = field("SDK Android Location");
        click("Location");
        JFileChooser chooser = (JFileChooser) shown(c -> c instanceof JFileChooser);
        // The chooser is changed on the event dispatch thread, and the test waits until approval
        // has been handled.
        EventQueue.invokeAndWait(() -> {
            chooser.setSelectedFile(file);
            chooser.approveSelection();
        });
        // Passes only if the field now starting with the chosen path is the one first found by its
        // label text.
        assertEquals(path, field(file.getPath()));
    }

    @Test
    public void connectDeviceWithoutIpAsksForIt() throws Exception {
        Main.main(null);
        click("Connect Device");
        assertEquals("Location SDK or IP dont null", message());
    }

    @Test
    public void connectDeviceSwitchesTheDeviceToWifi() throws Exception {
        Process device = new ProcessBuilder("java", "stubs/AndroidDevice.java").start();
        try {
            device.getInputStream().read();
            // Waits until adb sees a device, so the tcpip command has a target.
            new ProcessBuilder("adb", "wait-for-device").start().waitFor();
            Main.main(null);
            field("SDK Android Location").setText("adb");
            field("IP Android Device").setText("127.0.0.1");
            click("Connect Device");
            String message = message();
            // Both commands' outputs appear in one message, so each part is checked, and the whole
            // text is shown on failure.
            assertTrue(message, message.contains("restarting in TCP mode port: 5555") && message.contains("connected to 127.0.0.1:5555"));
        } finally {
            // The finally block runs even when the test fails, so neither the adb server nor the
            // port-5555 listener outlives the test.
            new ProcessBuilder("adb", "kill-server").start().waitFor();
            device.destroy();
        }
    }

    @Test
    public void eachRegisteredActionOpensTheWindow() throws Exception {
        // A look and feel is set first so the test can check that opening the window leaves it in
        // place.
        UIManager.setLookAndFeel("javax.swing.plaf.nimbus.NimbusLookAndFeel");
        for (String id : new String[]{"AdbWifi.ToolBar", "AdbWifi.Tools"}) {
            IdeHost.main(new String[]{id});
            ((Window) shown(c -> c instanceof JFrame && ((JFrame) c).getTitle().equals("ADB Wifi Connection"))).dispose();
        }
        assertEquals("Nimbus", UIManager.getLookAndFeel().getName());
    }

    /**
     * Matches by prefix, so a field is found by its initial text or by a value that begins with
     * the given text.
     */
    private static JTextField field(String text) throws InterruptedException {
        return (JTextField) shown(c -> c instanceof JTextField && ((JTextField) c).getText().startsWith(text));
    }

    private static void click(String text) throws InterruptedException {
        Component button = shown(c -> c instanceof JButton && ((JButton) c).getText().equals(text));
        // invokeLater rather than invokeAndWait, so a modal dialog opened by the click cannot
        // block the test thread, which then finds it through shown.
        EventQueue.invokeLater(() -> button.dispatchEvent(
                new MouseEvent(button, MouseEvent.MOUSE_CLICKED, 0, 0, 1, 1, 1, false)));
    }

    private static String message() throws InterruptedException {
        JOptionPane pane = (JOptionPane) shown(c -> c instanceof JOptionPane);
        return pane.getMessage().toString();
    }

    // Waits for a matching component on screen
    private static Component shown(Predicate<Component> matches) throws InterruptedException {
        // 300 tries of 100 ms give roughly 30 seconds before failing.
        for (int i = 0; i < 300; i++) {
            Component found = Arrays.stream(Window.getWindows()).filter(Window::isShowing)
                    .flatMap(MainTest::all).filter(matches).findFirst().orElse(null);
            if (found != null) {
                return found;
            }
            Thread.sleep(100);
        }
        throw new AssertionError("nothing on screen matches");
    }

    private static Stream<Component> all(Component component) {
        // Depth-first, parent before children, so findFirst returns the outermost match in window
        // order.
        return Stream.concat(Stream.of(component), Arrays.stream(((Container) component).getComponents()).flatMap(MainTest::all));
    }
}
