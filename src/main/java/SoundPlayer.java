/*
 * Wraps MIDP media players for game sounds. The constructor preloads through loadAllAMRSound,
 * which sends type codes to loadWavSound, which passes a resource path and slot code to
 * SoundManager, where a Player is created from the resource stream and realized. playWavSound
 * stops every loaded player before starting the menu player, loading it lazily if it is still
 * null. Players are kept in fields so each is built once and reused, and the volume is read from
 * the canvas at play time.
 */
import java.io.InputStream;

import javax.microedition.media.Manager;
import javax.microedition.media.MediaException;
import javax.microedition.media.Player;
import javax.microedition.media.control.VolumeControl;

public class SoundPlayer {
    /**
     * Supplies soundVolume, read each time the menu sound starts.
     */
    cricketcanvas canvas; 
    
    public SoundPlayer(cricketcanvas canvas) {
        this.canvas = canvas;
        loadAllAMRSound();
    }

    /**
     * Synchronized, as loadWavSound is, so two threads cannot build players at the same time.
     */
    public synchronized void loadAllAMRSound() {
        loadWavSound((byte)0);                
        loadWavSound((byte)1);
        loadWavSound((byte)2);
        loadWavSound((byte)3);
    }

    byte buf[] = new byte[49152];

    /**
     * Maps a type code to a resource path and player slot. Codes without a case do nothing, and
     * any exception is printed rather than thrown, which leaves the slot null.
     */
    public synchronized void loadWavSound(byte type) {
        try {
              switch(type){
                  case 0:
                    SoundManager("/sound/menu.mid",(byte)0);                    
                    break;
            }
        }
        catch (Exception e) {
            System.out.println("Exception while loading Sound: "+e);
        }
    }
    /**
     * Holds the stream of the most recent SoundManager call; each call replaces it.
     */
    InputStream is = null;
    
    
    Player   menuSnd;
    Player   wordSolved;
    Player   introSnd;
    Player   timeout;
    Player   youWin;
    Player   transSnd;
    Player   puzzleStart;
    
    boolean transSndBool;
    boolean puzzleStartBool;
    /**
     * Only type 0 has a case; other codes do nothing.
     */
    public void playWavSound(byte type){
        try{
            switch(type) {
            case 0:
                // Stopping every player first keeps two sounds from overlapping.
                stopWavSound();
                if(menuSnd == null){
                        loadWavSound((byte)0);
                }
                // A failed load leaves menuSnd null, so this second check avoids a
                // NullPointerException on getControl.
                if(menuSnd == null){
                        break;
                }
                VolumeControl volumeControl = (VolumeControl) menuSnd.getControl("VolumeControl");  
                // Scales the canvas volume by 33 onto the 0 to 100 VolumeControl range, so a
                // soundVolume of 3 gives 99 and 2 gives 66.
                volumeControl.setLevel(canvas.soundVolume*33);
                menuSnd.start();
                
                 
                break;
          }
        } 
        catch(MediaException ex){
            ex.printStackTrace();
        }    
    }

    /**
     * Stops only players that exist; a MediaException from one stop skips the stops after it.
     */
    public void stopWavSound(){
        try{
                if(menuSnd !=null){
                    menuSnd.stop();
                }
                if(wordSolved !=null){
                    wordSolved.stop();
                }

                if(introSnd !=null){
                    introSnd.stop();
                }
                if(timeout !=null){
                    timeout.stop();
                }
                if(youWin !=null){
                    youWin.stop();
                }
        }catch(MediaException ex){
            ex.printStackTrace();
        }
    }

      /**
       * Each player is realized up front so the first start() does less work. A loop count of -1
       * repeats the sound until it is stopped, and 1 plays it once.
       */
      public void SoundManager(String url ,byte soundType) {
        try {
            is = getClass().getResourceAsStream(url);
            String ctype = guessContentType(url);
            switch(soundType){
                case 0:
                        menuSnd = Manager.createPlayer(is, ctype);
                        menuSnd.realize();
                        menuSnd.setLoopCount(-1);
                break;
                case 1:
                        wordSolved = Manager.createPlayer(is, ctype);
                        wordSolved.realize();
                        wordSolved.setLoopCount(1);
                break;
                case 2:
                        introSnd = Manager.createPlayer(is, ctype);
                        introSnd.realize();
                        introSnd.setLoopCount(1);
                break;
                case 3:
                        timeout = Manager.createPlayer(is, ctype);
                        timeout.realize();
                        timeout.setLoopCount(-1);
                break;
                case 4:
                        youWin = Manager.createPlayer(is, ctype);
                        youWin.realize();
                        youWin.setLoopCount(1);
                break;
            }

        } catch (Exception e) {
            System.out.println("Exception in SoundManager "+e.toString());
        }
    }
      
      
      
      
      /**
       * "/sound/menu.mid" ends with "mid" and so yields "audio/midi"; any unlisted extension
       * prints a message and returns null.
       */
      private static String guessContentType(String url) {
        // Guesses the media type from the file extension only.
        String ctype = null;
        if(url.endsWith("wav")) {
            ctype = "audio/x-wav";
        } else if(url.endsWith("jts")) {
            ctype = "audio/x-tone-seq";
        } else if(url.endsWith("mid")) {
            ctype = "audio/midi";
        } else if(url.endsWith("amr")) {
            ctype = "audio/amr";
        } else {
            System.out.println("Cannot guess content type from URL: " + url);
        }
        return ctype;
    } 

}
