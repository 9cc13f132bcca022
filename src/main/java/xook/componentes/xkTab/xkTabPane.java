/*
 * Extends the Swing tabbed pane with closeable tabs and a right-click menu. Each addTab overload
 * appends the tab and, when it should be closeable, puts an xkBtnTab on the new last tab. The
 * overload with a boolean decides per call; the others use the shared _Cerrable flag. A mouse
 * listener stores the tab under the popup trigger in selectedTabIndex, and the menu's close
 * actions read that index later, so the menu must have been shown before they run.
 */
package xook.componentes.xkTab;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.AbstractAction;
import javax.swing.Icon;
import javax.swing.JPopupMenu;
import javax.swing.JTabbedPane;
import javax.swing.SwingConstants;

public class xkTabPane extends JTabbedPane {
    private static final long serialVersionUID = 1176020466013529902L;
    /**
     * Read only when a tab is added, so changing it leaves the close buttons of existing tabs
     * unchanged.
     */
    private boolean _Cerrable=false;
    public boolean isCerrable() {
		return _Cerrable;
	}


	public void setCerrable(boolean _Cerrable) {
		this._Cerrable = _Cerrable;
	}
	/**
	 * Tab index under the last popup trigger: -1 when the click hit no tab, and null until the
	 * first trigger.
	 */
	private Integer selectedTabIndex;
    private JPopupMenu popupMenu;

    public xkTabPane() {
        super();
        setUI(new xkTabPaneUIPlastico());
        createPopupMenu();
        // Both press and release are forwarded because which of them reports isPopupTrigger
        // differs by platform.
        addMouseListener(new MouseAdapter() {
            public void mousePressed(MouseEvent mouseEvent) {
                xkTabPane.this.mouseReleased(mouseEvent);
            }

            public void mouseReleased(MouseEvent mouseEvent) {
                xkTabPane.this.mouseReleased(mouseEvent);
            }
        });
    }
    /**
     * The Cerrable argument replaces the _Cerrable field for this one tab.
     */
    public void addTab(String title, Icon icon, Component component, boolean Cerrable){
    	insertTab(title, icon, component,  null, getTabCount());
    	// getTabCount()-1 is the tab just inserted, since it went in at the old count.
    	if(Cerrable)
    	setTabComponentAt(getTabCount()-1, new xkBtnTab(title,this));
    }

	@Override
    public void addTab(String title, Icon icon, Component component) {
    	insertTab(title, icon, component,  null, getTabCount());
    	if(_Cerrable)
    	setTabComponentAt(getTabCount()-1, new xkBtnTab(title,this));
    }
	@Override
	public void addTab(String title, Component component) {
    	insertTab(title, null, component,  null, getTabCount());
    	if(_Cerrable)
    	setTabComponentAt(getTabCount()-1, new xkBtnTab(title,this));
	}
	@Override
	public void addTab(String title, Icon icon, Component component, String tip) {
    	insertTab(title, icon, component,  tip, getTabCount());
    	if(_Cerrable)
    	setTabComponentAt(getTabCount()-1, new xkBtnTab(title,this));
	}
    
    /**
     * Not the listener method itself; the adapter calls it for both press and release.
     */
    private void mouseReleased(MouseEvent mouseEvent) {
        if (mouseEvent.isPopupTrigger()) {
        	selectedTabIndex=indexAtLocation(mouseEvent.getX(), mouseEvent.getY());
        	// The index is recorded for any placement, but the menu appears only when tabs sit at
        	// the top.
        	if(getTabPlacement()==SwingConstants.TOP)
        		popupMenu.show(this, mouseEvent.getX(), mouseEvent.getY());
        }
    }

    private JPopupMenu createPopupMenu() {
        popupMenu = new JPopupMenu();
        popupMenu.add(new CloseAction("Cerrar"));
        popupMenu.add(new CloseAllAction("Cerrar Todos"));
        return popupMenu;
    }

    private class CloseAction extends AbstractAction {
        private static final long serialVersionUID = -2625928077474199856L;
        public CloseAction(String name) {
            super(name);
        }

        public void actionPerformed(ActionEvent actionEvent) {
            // Closes the tab that was right-clicked; a click outside every tab closes nothing.
            if (selectedTabIndex >= 0) {
                remove(selectedTabIndex.intValue());
            }
        }
    }

/**
 * Evento para cerrar las pestañas a la derecha de la seleccionada
 *
 */    
    @SuppressWarnings("unused")
	private class CloseOthersAction extends AbstractAction {
        private static final long serialVersionUID = -2625928077474199856L;
        public CloseOthersAction(String name) {
        }

        public void actionPerformed(ActionEvent actionEvent) {

            int tabCount = getTabCount(); // getTabCount() will change after removing above the specified tab.
            if (selectedTabIndex < tabCount - 1) {

                for (int i = selectedTabIndex + 1; i < tabCount; i++) {
                    remove(selectedTabIndex + 1);
                }

            }
        }
    }

    private class CloseAllAction extends AbstractAction {
        private static final long serialVersionUID = -2625928077474199856L;
        public CloseAllAction(String name) {
            super(name);
        }

        public void actionPerformed(ActionEvent actionEvent) {
            // The count is taken first and index 0 removed each pass, because every removal shifts
            // the rest down; with 3 tabs, remove(0) runs three times.
            int tabCount = getTabCount();
            for (int i = 0; i < tabCount; i++) {
                remove(0);
            }
        }
    }

   
}
