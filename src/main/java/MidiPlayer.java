/*
 * Plays bundled MIDI tracks through one Mobile Media API player. playTrack stops any track still
 * playing, then builds a player from the stream openTrack picks for the index. It sets looping and
 * volume, prefetches, and starts the player. stop stops and closes the current player and marks
 * playback stopped.
 */
import java.io.InputStream;

import javax.microedition.media.Manager;
import javax.microedition.media.MediaException;
import javax.microedition.media.Player;
import javax.microedition.media.control.VolumeControl;

public final class MidiPlayer {

    /**
     * Static, so every MidiPlayer instance shares this player, and stop on any instance closes it.
     */
    public static Player player;
    /**
     * Starts true, so the first playTrack skips the call to stop.
     */
    private boolean stopped = true;

    public MidiPlayer(CricketCanvas gameCanvas) {
    }

    public final void playTrack(int trackIndex, boolean forwardLoop) {
        if (!stopped) { // A track is still playing, so stop it first
            stop();
        }
        try {
            try {
				stopped = false;
                player = null;
                player = Manager.createPlayer(openTrack(trackIndex), "audio/midi");
                if (forwardLoop) {
                    // A loop count of -1 repeats the track until stopped; 1 plays it once.
                    player.setLoopCount(-1);
                } else {
                    player.setLoopCount(1);
                }
                // The player is realized before getControl, since an unrealized player throws on
                // that call.
                player.realize();
                VolumeControl vc;
                (vc = (VolumeControl) player.getControl("VolumeControl")).setLevel(99);
                player.prefetch();
            } catch (MediaException exception) {
                exception.printStackTrace();
            }
            
            // Start playing the audio
            player.start();
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

 

    public final InputStream openTrack(int trackIndex) {
	    InputStream inputStream = null;
        try {
            // An index outside 0 to 3 matches no case, so null is returned.
            switch (trackIndex) {
                case 0:
                    inputStream = getClass().getResourceAsStream("/menu.mid");
                    break;
                case 1:
                    inputStream = getClass().getResourceAsStream("/sound/bowled_out.mid");
                    break;
                case 2:
                    inputStream = getClass().getResourceAsStream("/sound/bathit.mid");		
                    break;
                case 3:
                    inputStream = getClass().getResourceAsStream("/sound/four.mid");	
                    break;
            }
        } catch (Exception exception) {
			System.out.println("don not come here in esxception ");
            exception.printStackTrace();
        }
		return inputStream;
	
    }

    public final void stop() {
        if (player != null) {
            try {
                // Errors from stop are ignored so that close still runs.
                player.stop();
            } catch (Exception e) {
            }
            player.close();
            stopped = true;
        }
    }
}
