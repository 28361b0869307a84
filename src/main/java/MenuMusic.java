/*
 * Plays a MIDI resource through one MMAPI Player kept in a field. load() closes any earlier
 * player, then loads and prefetches the menu track. play() makes the player loop and starts it.
 * stop() only stops it and leaves it open, so play() can start it again. load() must run first,
 * because until then player is null and play() only prints the caught exception.
 */
import java.io.InputStream;

import javax.microedition.media.Manager;
import javax.microedition.media.Player;

public final class MenuMusic{
    private Player player;
    private InputStream stream;

    /**
	* Loads and prefetches a MIDI player from the given resource
    */
    private Player loadPlayer(String fileName)
    {
        // Stays null when creating or prefetching fails, so callers get null rather than an
        // exception.
        Player tempPlayer = null;
        try 
        {
	    stream = getClass().getResourceAsStream(fileName);
	    tempPlayer = Manager.createPlayer(stream,"audio/midi");
	    tempPlayer.prefetch();
        }
        catch (Exception e)
         {
            e.printStackTrace();
        }
        finally
	    {
		if (tempPlayer == null && stream != null)
		{
		    try
		    {
			stream.close();
		    }
		    catch (Exception ce)
		    {
			ce.printStackTrace();
		    }
		}
		stream=null;			
	    }			
        return tempPlayer;
    }

    //Clear the player on end
    private void clearPlayer() {
        try {
            player = null;
        } catch(Exception e) {
            e.printStackTrace();
        }
    }

    //Loads the menu music player
    public final void load(){
        try {
            // Frees the previous player before the field is overwritten by the new one.
            this.closePlayer();
            player = loadPlayer("/menu.mid");
            player.getControl("VolumeControl");
        }catch(Exception e){
            e.printStackTrace();
        }
    }

    //Starts the player
    public final void play() {
        try {
            player.setLoopCount(-1);//-1 for loop
            player.start();
        }catch(Exception e){
            e.printStackTrace();
        }
    }

    //Closing the player
    private void closePlayer(){
        try{
            if(player!=null)
	    {
		player.close();
	    }
	    clearPlayer();
	}catch (Exception e){
            e.printStackTrace();
        }
    }

    //Stops the player
    public final void stop(){
        try {
            if (player!=null)
            {
                player.stop();
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
