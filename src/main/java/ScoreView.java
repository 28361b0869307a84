/**
 * Copies the saved score values held by the game's record store into public fields for the canvas
 * to read, then switches the game to the "scores" screen. showScores must run before those fields
 * are read, since they stay unset until then.
 */
public final class ScoreView {
    private cricket game;
    public int balls;
    public int wickets;
    public String bowlerName;
    public String scoreTitle;
    public String status;
    public String playerName;
    public int runs;
    public int overs;
    public int extras;
    public boolean scoresLoaded = false;

    public ScoreView(cricket co) {
        this.game = co;
    }

    public final void showScores() {
        System.out.println("in show scores");
        this.scoreTitle = this.game.recordStore.batterOneName;
        this.runs = this.game.recordStore.batterOneScore;
        this.playerName = this.game.recordStore.bowlerOneName;
        this.wickets = this.game.recordStore.bowlerOneWickets;
        this.overs = this.game.recordStore.bowlerOneRuns;
        this.bowlerName = this.game.recordStore.batterTwoName;
        this.extras = this.game.recordStore.batterTwoScore;
        this.status = this.game.recordStore.batterThreeName;
        this.balls = this.game.recordStore.batterThreeScore;
        // Screen is set before repaint so the next paint pass renders the scores view.
        this.game.screen = "scores";
        this.game.gameCanvas.repaint();
    }
}
