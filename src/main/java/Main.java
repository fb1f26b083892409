/**
 * Starts the program by creating and showing the main window.
 */
public abstract class Main
{
    public static void main(String[] args)
    {
         MainGUI mainGUI = new MainGUI();
         mainGUI.setVisible(true);

    }

}
