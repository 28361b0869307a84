/**
 * Plays a looping animation as a fixed-length list of tiles, each held for its own number of
 * frames. addTile fills slots, reset starts at slot 0 with that slot's frame count, and each
 * getNextTile call returns the current tile and counts down one frame.
 */
public class TileSequence {

    private int[] m_tiles;

    private int[] m_frames;

    private int m_index = 0;

    private int m_frameCount = 0;

    private int m_sequenceNumber = 0;

    private int m_sequenceLength;

    /**
     *  Creates a sequence with the given number and number of tiles;
     *  a negative sequence number is stored as positive.
     */

    public TileSequence(int sequenceNumber, int sequenceLength) {
        m_sequenceNumber = sequenceNumber;
        if (m_sequenceNumber < 0) {
            m_sequenceNumber *= -1;
        }
        m_sequenceLength = sequenceLength;
        m_tiles = new int[sequenceLength];
        m_frames = new int[sequenceLength];
    }

    public void addTile(int index, int tile, int frames) {
        if (index < m_sequenceLength) {
            m_tiles[index] = tile;
            // Durations below 1 become 1; an index at or past the length is ignored.
            frames = frames < 1 ? 1 : frames;
            m_frames[index] = frames;
        }
    }

    public void reset() {
        m_index = 0;
        m_frameCount = m_frames[0];
    }

    public int getNextTile() {
        int tile = m_tiles[m_index];

        // With frames {2, 1}, calls after reset yield tile 0, tile 0, tile 1, tile 0 and so on,
        // wrapping after the last slot.
        m_frameCount--;
        if (m_frameCount <= 0) {
            // Move to next.
            m_index = (m_index < (m_sequenceLength - 1))
                    ? (m_index + 1) : 0;
            m_frameCount = m_frames[m_index];
        }
        return tile;
    }

    public int getSequenceNumber() {
        return m_sequenceNumber;
    }
}
