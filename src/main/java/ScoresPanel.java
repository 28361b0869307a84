/**
 * Keeps a copy of up to four players' names and scores plus the round number, taken from the
 * game's score data. showScores pulls these values from game.scoreData, sets the game's screen to
 * "scores" and asks the game's canvas to repaint.
 */
final public class ScoresPanel {

    private cricket game;

    public  String playerOneName;
    public  int playerOneScore;
    public  String playerTwoName;
    public  int playerTwoScore;
    public  int roundNumber;
    public  String playerThreeName;
    public  int playerThreeScore;
    public  String playerFourName;
    public  int playerFourScore;
    

    public boolean scoresShown = false;


    public ScoresPanel(cricket game){
        this.game = game;
    }




// Copies the current scores from the game and switches the display to the scores screen.
public final void showScores(){
    System.out.println("in show scores");
    // Values are copied when this method runs, so later changes in game.scoreData do not reach
    // these fields until showScores is called again.
    playerOneName = game.scoreData.playerOneName;
    playerOneScore = game.scoreData.playerOneScore;
    playerTwoName = game.scoreData.playerTwoName;
    playerTwoScore = game.scoreData.playerTwoScore;
    roundNumber = game.scoreData.roundNumber;
    playerThreeName = game.scoreData.playerThreeName;
    playerThreeScore = game.scoreData.playerThreeScore;
    playerFourName = game.scoreData.playerFourName;
    playerFourScore = game.scoreData.playerFourScore;
    game.screen = "scores";
    game.canvas.repaint();
}//showScores()



}//end ScoresPanel class
