/*
 * Paints the paged help and about screens. Each clears the canvas to black, centres every line of
 * the current page in the small font, spaces the lines evenly down the screen, and adds a page
 * counter and two bottom labels. All text goes through drawBeautyString, which gives each string a
 * one-pixel outline. The page shown comes from helpPageNum or aboutPageNum, which must stay within
 * the page arrays. RightMenu swaps which side each bottom label sits on.
 */
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

public class Help_About{
    int CanvasW = 0;
    int CanvasH = 0;       
    boolean RightMenu = false;

    public Font bf;
    public Font mf;
    public Font sf;

    public void initPlatform()
    {
        bf = Font.getFont(Font.FACE_SYSTEM,Font.STYLE_PLAIN, Font.SIZE_LARGE );
        mf = Font.getFont(Font.FACE_SYSTEM,Font.STYLE_PLAIN, Font.SIZE_MEDIUM);
        sf = Font.getFont(Font.FACE_SYSTEM,Font.STYLE_PLAIN, Font.SIZE_SMALL );
    }

    int helpPageNum;
    int aboutPageNum;
    int helpTopy = 20;
    int aboutTopy = 20;
    
    int space;
    String [][]helpPage =
        {   {"== 游戏简介 ==","“摩摩”去到了北京，","准备观看奥运盛事"   ,"，他为了体验生活","，还在不断的寻找"},
            {"== 游戏简介 ==","着工作。“摩摩”","在街道上徘徊着，", "谁知遇到了一群流","氓的挑战，引起了"},
            {"== 游戏简介 ==","一场又一场篮球与","尊严的比赛；到最","后，“摩摩”开始","体力透支了，突然"},
            {"== 游戏简介 ==","一个庞大的黑影飞","过，救了他，那是","谁？是熊猫？....."},
            {"== 操作说明 ==","方向键上/数字键2:","向上移动","方向键下/数字键8:","向下移动"},
            {"== 操作说明 ==","方向键左/数字键4:","向左移动","方向键右/数字键6:","向右移动"},
            {"== 操作说明 ==","数字键5：普通攻击","带球时为：火球攻击","数字键0: 投篮"},
            {"== 操作说明 ==","左软键:　确定","右软键:　返回"},
            {"== 技能说明 ==","摩摩","数字键1:烈焰脚","数字键3:里无式","数字键7:血咆哮","带球时为必杀投篮"},
            {"== 技能说明 ==","小翔","数字键1:凤凰脚","数字键3:魔刃脚","数字键7:乱舞脚","带球时为必杀投篮"},
          };
    String [][]aboutPage =
    {       {"== 关于 ==","星辰游戏工作室","客服电话：","000-00000000"},
            {"== 关于 ==","内容提供：","晨光数码娱乐","工作室"}
    };
    /**
     * The constructor replaces both counts with the real array lengths.
     */
    public int HELP_PAGE = 12;
    public int ABOUT_PAGE = 2;
    public Help_About(int w, int h)
    {        
        initPlatform();
        CanvasW = w;
        CanvasH = h;
        HELP_PAGE = helpPage.length;
        ABOUT_PAGE = aboutPage.length;        
    }

    void painthelp(Graphics g)
    {
        int i;
        g.setClip(0, 0, CanvasW, CanvasH);
        g.setColor(0x000000);
        g.fillRect(0, 0, CanvasW, CanvasH);
        g.setColor(0xffffff);
        g.setFont(sf);
        String[] curPage = helpPage[helpPageNum];
        for(i=0;i<curPage.length;i++)
        {
            // Shares the height left below helpTopy evenly among the page's lines. Example: height
            // 208, a font 12 pixels high and five lines give (208-20-10-12)/5-12 = 21, so line i
            // sits at 20 + i*33.
            space = ((CanvasH-helpTopy-10 - sf.getHeight()) /helpPage[helpPageNum].length)  -sf.getHeight();
            // Centring uses the static Game_Canvas.CanvasW, not this object's CanvasW.
            int strx = Game_Canvas.CanvasW/2 - sf.stringWidth(curPage[i])/2;
            if(i==0)
            {
                drawBeautyString(g,curPage[i], strx, helpTopy, 0xffff0000, 0xffffff);
            }
            else
                drawBeautyString(g,curPage[i],strx, helpTopy + i * (space + sf.getHeight()), 0xffff0000, 0xffffff);
        }
        i = helpPageNum+1;
        g.drawString(i+"/"+HELP_PAGE,(CanvasW-bf.stringWidth(i+"/"+HELP_PAGE))/2,CanvasH-20,Graphics.TOP|Graphics.LEFT);
        // When RightMenu is false, this first label goes to the right edge and the second to the
        // left; when it is true they swap.
        drawBeautyString(g,"返回",setStrX("返回", (!RightMenu)), CanvasH-bf.getHeight()-8, 0xffff0000, 0xffffff);
        drawBeautyString(g,"翻页",setStrX("返回", RightMenu), CanvasH-bf.getHeight()-8, 0xffff0000, 0xffffff);
    }
    /**
     * Returns an x 5 pixels in from the right edge (by the small font's width) when r is true,
     * otherwise 5 from the left.
     */
    public int setStrX(String str,boolean r)
    {
        int x = 0;
        if(r)
            x = CanvasW-sf.stringWidth(str)-5;
        else
            x = 5;
        return x;
    }

    void paintabout(Graphics g)
    {
        int i;
        g.setClip(0, 0, CanvasW, CanvasH);
        g.setColor(0x000000);
        g.fillRect(0, 0, CanvasW, CanvasH);
        g.setColor(0xffffff);
        g.setFont(sf);
        String[] curPage = aboutPage[aboutPageNum];
        int y=0;
        for(i=0;i<curPage.length;i++)
        {
            int strx = Game_Canvas.CanvasW/2 - sf.stringWidth(curPage[i])/2;
            space = ((CanvasH-aboutTopy-10 - sf.getHeight()) /aboutPage[aboutPageNum].length) - sf.getHeight();
            if(i==0)
            {
                drawBeautyString(g,curPage[i], strx, aboutTopy, 0xffff0000, 0xffffff);
            }
            drawBeautyString(g,curPage[i],strx, aboutTopy+i * (space + sf.getHeight()), 0xffff0000, 0xffffff);
        }
        i = aboutPageNum+1;
        g.drawString(i+"/"+ABOUT_PAGE,(CanvasW-bf.stringWidth(i+"/"+ABOUT_PAGE))/2,CanvasH-20,Graphics.TOP|Graphics.LEFT);
        drawBeautyString(g,"返回",setStrX("返回", (!RightMenu)), CanvasH-bf.getHeight()-8, 0xffff0000, 0xffffff);
        drawBeautyString(g,"翻页",setStrX("返回", RightMenu), CanvasH-bf.getHeight()-8, 0xffff0000, 0xffffff);
    }

    /**
     * Draws the string four times in color1, shifted one pixel left, right, up and down, then once
     * in color2 on top, which gives an outlined look. An x of -1 centres the string using the
     * large font's width.
     */
    public void drawBeautyString(Graphics g,String str,int x,int y, int color1, int color2) {
        if(x==-1){
            x = (CanvasW-bf.stringWidth(str))/2;
        }
        // Resets the clip to the whole canvas, because Frame and ClipImage paint leave the clip
        // set to the last cell they drew.
        g.setClip(0,0,CanvasW,CanvasH);
        g.setColor(color1);
        g.drawString(str,x-1,y,Graphics.TOP|Graphics.LEFT);
        g.drawString(str,x+1,y,Graphics.TOP|Graphics.LEFT);
        g.drawString(str,x,y-1,Graphics.TOP|Graphics.LEFT);
        g.drawString(str,x,y+1,Graphics.TOP|Graphics.LEFT);
        g.setColor(color2);
        g.drawString(str,x,y,Graphics.TOP|Graphics.LEFT);
    }    
}
