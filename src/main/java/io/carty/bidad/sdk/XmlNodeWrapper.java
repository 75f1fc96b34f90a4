/*
 * Holds a DOM node and an XmlNodeHelper built over that same node, after passing the node to
 * Preconditions.checkNotNull.
 */
package io.carty.bidad.sdk;

import org.w3c.dom.Node;

public final class XmlNodeWrapper {
    public final Node node;
    public final XmlNodeHelper nodeHelper;

    public XmlNodeWrapper(Node node) {
        Preconditions.checkNotNull(node, "Object can not be null.", "");
        this.node = node;
        this.nodeHelper = new XmlNodeHelper(node);
    }
}
