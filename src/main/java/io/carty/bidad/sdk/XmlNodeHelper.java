package io.carty.bidad.sdk;

import org.w3c.dom.Node;

import java.util.ArrayList;

/**
 * Reads the text of the children of one VAST node.
 */
public final class XmlNodeHelper {
    public final Node node;

    public XmlNodeHelper(Node node) {
        this.node = node;
    }

    public String childText(String childName) {
        Node child = XmlUtils.findChildNode(node, childName, null, null);
        return child == null ? null : XmlUtils.getNodeText(child);
    }

    public ArrayList<String> childTexts(String childName) {
        ArrayList<String> texts = new ArrayList<>();
        for (Node child : XmlUtils.findChildNodes(node, childName, null, null)) {
            String text = XmlUtils.getNodeText(child);
            if (text != null && !text.isEmpty()) {
                texts.add(text);
            }
        }
        return texts;
    }
}
