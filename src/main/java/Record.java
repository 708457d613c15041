/**
 * One saved game: the level reached, the six bought skills and whether the full game was bought.
 * toBytes and the byte[] constructor turn it into a record of the "play" store and back.
 */
public class Record {
    public byte level;
    public boolean momojineng1;
    public boolean momojineng2;
    public boolean momojineng3;
    public boolean xiaoxiangjineng1;
    public boolean xiaoxiangjineng2;
    public boolean xiaoxiangjineng3;
    public boolean OncePlay;

    public Record(byte level, boolean momojineng1, boolean momojineng2, boolean momojineng3,
            boolean xiaoxiangjineng1, boolean xiaoxiangjineng2, boolean xiaoxiangjineng3, boolean OncePlay) {
        this.level = level;
        this.momojineng1 = momojineng1;
        this.momojineng2 = momojineng2;
        this.momojineng3 = momojineng3;
        this.xiaoxiangjineng1 = xiaoxiangjineng1;
        this.xiaoxiangjineng2 = xiaoxiangjineng2;
        this.xiaoxiangjineng3 = xiaoxiangjineng3;
        this.OncePlay = OncePlay;
    }

    /**
     * Byte 0 is the level, bytes 1 to 7 the flags in the constructor's order, 1 for true.
     */
    public Record(byte[] data) {
        this(data[0], data[1] == 1, data[2] == 1, data[3] == 1, data[4] == 1, data[5] == 1, data[6] == 1, data[7] == 1);
    }

    public byte[] toBytes() {
        boolean[] flags = {momojineng1, momojineng2, momojineng3, xiaoxiangjineng1, xiaoxiangjineng2, xiaoxiangjineng3, OncePlay};
        byte[] data = new byte[flags.length + 1];
        data[0] = level;
        for (int i = 0; i < flags.length; i++) {
            data[i + 1] = (byte) (flags[i] ? 1 : 0);
        }
        return data;
    }
}
