package xook.componentes;

public class clsPanelMensajeMaximiza extends Thread
{
	private exoMensaje _panel;

	public clsPanelMensajeMaximiza( exoMensaje panel)
	{
		this._panel = panel;
	}

	@Override
	public void run()
	{
		try
		{
			while (_panel.getHeight()<400)
			{
				sleep(50); //0.05 segundos
				//mueve el componente en y
				_panel.setLocation(_panel.getX(), _panel.getY()-10);

				//aumenta el alto del componente
				_panel.setSize( 150, _panel.getHeight()+ 10);
			}
		}
		catch ( InterruptedException ex )
		{
			//pass
		}
	}
}
