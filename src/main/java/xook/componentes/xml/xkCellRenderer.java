/*
 * Tree renderer for DOM nodes that replaces an Element's text with HTML showing its name, its
 * attributes and, for leaves, its trimmed text.
 */
package xook.componentes.xml;

import java.awt.Component;

import javax.swing.JTree;
import javax.swing.tree.DefaultTreeCellRenderer;

import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;

/**
 * Dibuja cada elemento del XML con su nombre, sus atributos y, si no tiene hijos, su texto.
 */
public class xkCellRenderer extends DefaultTreeCellRenderer {

    @Override
    public Component getTreeCellRendererComponent(JTree tree, Object value, boolean sel, boolean expanded, boolean leaf, int row, boolean hasFocus) {
        // The super call sets the default icon, colors and text first; values that are not
        // Elements keep that text.
        super.getTreeCellRendererComponent(tree, value, sel, expanded, leaf, row, hasFocus);
        if (value instanceof Element) {
            Element elemento = (Element) value;
            // getLocalName is null for nodes built without namespace support, and the tag name is
            // used instead.
            StringBuilder texto = new StringBuilder("<html><b>").append(elemento.getLocalName() == null ? elemento.getTagName() : elemento.getLocalName()).append("</b>");
            NamedNodeMap atributos = elemento.getAttributes();
            for (int i = 0; i < atributos.getLength(); i++) {
                texto.append(" ").append(atributos.item(i).getNodeName()).append("=<i>").append(escapa(atributos.item(i).getNodeValue())).append("</i>");
            }
            // For example, a leaf precio with moneda="MXN" and text 10 shows a bold precio,
            // moneda=MXN in italics, then ": 10".
            if (leaf && !elemento.getTextContent().trim().isEmpty()) {
                texto.append(": ").append(escapa(elemento.getTextContent().trim()));
            }
            setText(texto.append("</html>").toString());
        }
        return this;
    }

    private static String escapa(String valor) {
        // & is replaced first so that the &lt; added next does not become &amp;lt;.
        return valor.replace("&", "&amp;").replace("<", "&lt;");
    }
}
