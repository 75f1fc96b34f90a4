/*
 * Small null-tolerant helpers for reading a DOM tree. They cover selecting direct children by name
 * and an optional attribute filter, reading trimmed first-child text, and reading string or
 * integer attributes. They also find the first tag in a document with text. Most helpers return
 * null instead of throwing when the node or value is missing.
 */
package io.carty.bidad.sdk;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public abstract class XmlUtils {
    /**
     * Returns the first match in document order, or null when parent is null or nothing matches.
     */
    public static Node findChildNode(Node parent, String childNodeName, String attrName, List<String> attrVal) {
        if (parent == null) {
            return null;
        }
        ArrayList<Node> nodes = findChildNodes(parent, childNodeName, attrName, attrVal);

        if (nodes == null || nodes.isEmpty()) {
            return null;
        }

        return nodes.get(0);
    }

    /**
     * Only direct children are searched, not deeper descendants, and names must match exactly. The
     * attribute filter applies only when both attrName and attrVal are non-null. Example: attrName
     * "type" with attrVal ["a","b"] keeps a child with type="a" but drops one with type="c" or no
     * type attribute. Returns an empty list on no match, and null only for a null parent.
     */
    public static ArrayList<Node> findChildNodes(Node parent, String childNodeName, String attrName, List<String> attrVal) {
        if (parent == null) {
            return null;
        }
        ArrayList<Node> nodes = new ArrayList<Node>();

        NodeList childNodes = parent.getChildNodes();
        for (int i = 0; i < childNodes.getLength(); i++) {
            Node child = childNodes.item(i);
            if (child.getNodeName().equals(childNodeName)) {
                // With either filter argument null, every child with the right name is kept.
                if (attrName != null && attrVal != null) {
                    NamedNodeMap attributes = child.getAttributes();

                    if (attributes == null) {
                        continue;
                    }

                    Node namedItem = attributes.getNamedItem(attrName);

                    if (namedItem == null) {
                        continue;
                    }

                    if (!attrVal.contains(namedItem.getNodeValue())) {
                        continue;
                    }
                }
                nodes.add(child);
            }
        }

        return nodes;
    }

    /**
     * Only the first child is read. For example, an element whose first child is the text " 5 "
     * yields "5". If that first child is an element, its node value is null, so the result is
     * null. A whitespace-only first text node gives an empty string.
     */
    public static String getNodeText(Node node) {
        if (node != null && node.getFirstChild() != null && node.getFirstChild().getNodeValue() != null) {

            String nodeText = node.getFirstChild().getNodeValue();
            return (nodeText != null ? nodeText.trim() : null);
        } else {
            return null;
        }

    }

    public static String getAttribute(Node node, String attrName)
    {
        if (node == null) return null;
        NamedNodeMap attributes = node.getAttributes();
        // getAttributes returns null for nodes that are not elements; the code calls into the map
        // without checking for that.
        Node namedItem = attributes.getNamedItem(attrName);
        return namedItem != null ? namedItem.getNodeValue() : null;
    }

    /**
     * Walks every element with the tag in document order and returns the first non-null text. An
     * empty string counts as non-null, so a blank element stops the search.
     */
    public static String findFirstTagText(Document doc, String nodeTagName)
    {
        if (doc == null) {
            return null;
        } else {
            NodeList nodeList = doc.getElementsByTagName(nodeTagName);
            if (nodeList == null) {
                return null;
            }
            else {
                for (int i = 0; i < nodeList.getLength(); i++) {
                    Node node = nodeList.item(i);
                    String text = node != null ? getNodeText(node) : null;
                    if (text != null) {
                        return text;
                    }
                }
                return null;
            }
        }
    }

    /**
     * A missing attribute passes null to parseInt, which throws NumberFormatException; values such
     * as "12px" or " 5" with a space fail the same way. All of these give null.
     */
    public static Integer getIntAttribute(Node node, String attributeName) {
        if (node == null) return null;
        Integer res = null;
        try {
            String string = getAttribute(node, attributeName);
            res = Integer.parseInt(string);
        } catch (NumberFormatException e) {
            // 属性缺失或不是整数时返回 null
        }
        return res;
    }

}
