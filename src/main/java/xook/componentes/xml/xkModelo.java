/*
 * Parses XML from an InputSource once, when the model is built, and shows its element tree to a
 * JTree through TreeModel, with the document element as the root. Each navigation call rebuilds
 * the child list by walking the node's DOM children and keeping only Element nodes, so text and
 * comments never appear as tree nodes. Listener registration and value edits do nothing, so
 * listeners are never stored or told of changes.
 */
package xook.componentes.xml;

import java.util.ArrayList;
import java.util.List;

import javax.swing.event.TreeModelListener;
import javax.swing.tree.TreeModel;
import javax.swing.tree.TreePath;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.xml.sax.InputSource;

/**
 * Modelo de arbol de un documento XML: cada nodo es un elemento y sus hijos son sus elementos hijos.
 */
public class xkModelo implements TreeModel {

    private final Element raiz;

    public xkModelo(InputSource xml) throws Exception {
        DocumentBuilderFactory fabrica = DocumentBuilderFactory.newInstance();
        fabrica.setNamespaceAware(true);
        raiz = fabrica.newDocumentBuilder().parse(xml).getDocumentElement();
    }

    /**
     * Walks the sibling chain from the first child and keeps only elements. For
     * <a>text<b/><!--c--><d/></a> it returns [b, d], so getChildCount(a) is 2 and
     * getIndexOfChild(a, d) is 1. The list is built again on every call and nothing is cached.
     */
    private static List<Element> hijos(Object padre) {
        List<Element> lista = new ArrayList<>();
        for (Node n = ((Node) padre).getFirstChild(); n != null; n = n.getNextSibling()) {
            if (n instanceof Element) {
                lista.add((Element) n);
            }
        }
        return lista;
    }

    @Override
    public Object getRoot() {
        return raiz;
    }

    @Override
    public Object getChild(Object padre, int indice) {
        // List.get throws IndexOutOfBoundsException when the index is outside the element
        // children.
        return hijos(padre).get(indice);
    }

    @Override
    public int getChildCount(Object padre) {
        return hijos(padre).size();
    }

    @Override
    public boolean isLeaf(Object nodo) {
        return hijos(nodo).isEmpty();
    }

    @Override
    public int getIndexOfChild(Object padre, Object hijo) {
        return hijos(padre).indexOf(hijo);
    }

    @Override
    public void valueForPathChanged(TreePath ruta, Object valor) {
    }

    @Override
    public void addTreeModelListener(TreeModelListener l) {
    }

    @Override
    public void removeTreeModelListener(TreeModelListener l) {
    }
}
