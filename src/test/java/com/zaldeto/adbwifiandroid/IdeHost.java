package com.zaldeto.adbwifiandroid;

import com.intellij.openapi.actionSystem.AnAction;
import com.intellij.openapi.actionSystem.AnActionEvent;

import javax.xml.xpath.XPathFactory;

import org.xml.sax.InputSource;

// Stands in for the IDE: performs the action that META-INF/plugin.xml registers under the id given
public class IdeHost {

    public static void main(String[] args) throws Exception {
        String type = XPathFactory.newInstance().newXPath().evaluate("//action[@id='" + args[0] + "']/@class",
                new InputSource(IdeHost.class.getResourceAsStream("/META-INF/plugin.xml")));
        // The registered class needs a public no-argument constructor.
        AnAction action = (AnAction) Class.forName(type).getConstructor().newInstance();
        // The event has no project or data context, since every data lookup gives null, so the
        // action must cope without them.
        action.actionPerformed(new AnActionEvent(null, id -> null, "IdeHost", action.getTemplatePresentation(), null, 0));
    }
}
