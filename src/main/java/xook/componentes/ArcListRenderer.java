/*
 * Shows list entries as labels: a {name} token in the text picks the image
 * /xook/zenvaza/imagen/name.png as the icon, and the token is removed from the shown text.
 */
package xook.componentes;

import java.awt.Component;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.swing.DefaultListCellRenderer;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.border.EmptyBorder;

class ArcListRenderer extends DefaultListCellRenderer
{

	public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected, boolean cellHasFocus)
	{
		JLabel label = (JLabel) super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
		if(value != null)
		{
			// The lazy match takes the first brace pair only, so "{ok}Listo" gives the icon
			// ok.png.
			Pattern r = Pattern.compile("\\{(.*?)\\}");
			Matcher m = r.matcher((String) value);
			if (m.find( ))
			{
				label.setBorder(new EmptyBorder(0,0,0,0));
				label.setIcon(new ImageIcon(getClass().getResource( "/xook/zenvaza/imagen/"+m.group(1)+".png")));
			}
			// Removes every brace pair, not just the first, so "{ok}Listo" shows "Listo".
			label.setText(((String) value).replaceAll("\\{(.*?)\\}", ""));
		}
		return label;
	}

}
