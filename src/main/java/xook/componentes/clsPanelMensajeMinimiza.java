package xook.componentes;

public class clsPanelMensajeMinimiza extends Thread
{
	private exoMensaje _panel;

	public clsPanelMensajeMinimiza( exoMensaje panel)
	{
		this._panel= panel;
	}

	@Override
	public void run()
	{
		try
		{
			while (_panel.getHeight()>0)
			{
				sleep(50); //0.05 segundos

				//reduce el alto del componente
				_panel.setSize( 150, _panel.getHeight() - 10);
								//mueve el componente en y
				_panel.setLocation(_panel.getX(), _panel.getY() + 10);
			}
		}
		catch ( InterruptedException ex )
		{
			//pass
		}

	}

}
