/*
 * Checks MainActivity1's static comparators, formatSize and findDuplicates on videos built from
 * short strings, under Robolectric.
 */
package silent.videoplayerhd.com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static silent.videoplayerhd.com.Ui.Activityes1.MainActivity1.*;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import model.Folder;
import model.VideoItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HelpersTest
{
    /** A video whose fields all carry value: name, path and folder "vN", size, date, order, count N, N by N pixels. */
    private static VideoItem video(String value)
    {
        VideoItem video = new VideoItem();
        video.name = video.path = video.folderPath = video.size = video.date = value;
        // Digits are taken from value, so value must hold at least one, or parseLong throws: "a1"
        // gives 1, "3000000000" wraps to -1294967296 in these int fields.
        video.count = video.order = video.width = video.height = (int) Long.parseLong(value.replaceAll("\\D", ""));
        return video;
    }

    private static List<String> sorted(Comparator<VideoItem> comparator, String... values)
    {
        List<VideoItem> videos = new ArrayList<>();
        for (String value : values)
        {
            videos.add(video(value));
        }
        Collections.sort(videos, comparator);
        List<String> names = new ArrayList<>();
        for (VideoItem video : videos)
        {
            names.add(video.name);
        }
        return names;
    }

    @Test
    public void comparatorsGiveTheOrdersTheyState()
    {
        assertEquals(Arrays.asList("a1", "B2", "c3"), sorted(byName, "c3", "a1", "B2"));
        // Names differing only in case compare equal.
        assertEquals(0, byName.compare(video("abc1"), video("ABC1")));
        assertEquals(Arrays.asList("5", "3", "1"), sorted(byCountDesc, "3", "5", "1"));
        // The int fields of "3000000000" wrap negative, so this expected order can only come from
        // comparing its text as a number beyond int range.
        assertEquals(Arrays.asList("3000000000", "200", "4"), sorted(byLengthDesc, "4", "3000000000", "200"));
        assertEquals(Arrays.asList("a1", "B2", "c3"), sorted(byPath, "B2", "c3", "a1"));
        // Both values fit in an int; the later one comes first.
        assertEquals(Arrays.asList("1700000002", "1700000001"), sorted(byDateDesc, "1700000001", "1700000002"));
        assertEquals(Arrays.asList("9", "7", "2"), sorted(byOrderDesc, "2", "9", "7"));
        assertEquals(0, byOrderDesc.compare(video("4"), video("4")));
        VideoItem hd = video("1"), fullHd = video("1");
        hd.width = 1280;
        hd.height = 720;
        fullHd.width = 1920;
        fullHd.height = 1080;
        // 1920 by 1080 sorts before 1280 by 720, so larger resolution comes first; their other
        // fields match.
        assertTrue(byResolutionDesc.compare(fullHd, hd) < 0);
        List<Folder> folders = new ArrayList<>(Arrays.asList(new Folder("b", "/b"), new Folder("A", "/A")));
        Collections.sort(folders, byFolderName);
        // Uppercase "A" before "b" holds for both plain and case-insensitive ordering, so this
        // checks only that names drive the sort.
        assertEquals("A", folders.get(0).getName());
    }

    @Test
    public void formatSizeUsesTheLargestUnitNotAboveTheSize()
    {
        assertEquals("0", formatSize(0));
        // Zero and negative sizes both give "0"; 1536 is 1536 / 1024 = 1.5 KB.
        assertEquals("0", formatSize(-5));
        assertEquals("500 B", formatSize(500));
        assertEquals("1.5 KB", formatSize(1536));
    }

    @Test
    public void findDuplicatesGivesEachRepeatedVideoOnce()
    {
        VideoItem a = video("1"), b = video("2");
        // video("1") equals a by path, so a is repeated three times yet listed once, and b, seen
        // once, is absent.
        assertEquals(Collections.singleton(a), findDuplicates(Arrays.asList(a, b, video("1"), a)));
        assertTrue(findDuplicates(new ArrayList<VideoItem>()).isEmpty());
    }
}
